package naming;

/**
 * Stand-in for the video cache library's file name generator (AndroidVideoCache): names a cached
 * file after the url it holds.
 */
public class CacheKeyGenerator {
    public final int kind;

    public CacheKeyGenerator(int kind) {
        this.kind = kind;
    }
}
