package proxy;

/**
 * Stand-in for the video cache library's request header injector (AndroidVideoCache); the player
 * adds no headers.
 */
public class ProxyHelper {
    public final int kind;

    public ProxyHelper(int kind) {
        this.kind = kind;
    }
}
