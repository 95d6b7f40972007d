package support;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the video cache library's size-limited disk usage (AndroidVideoCache): the most
 * the cache folder may hold and the executor that trims it.
 */
public class DiskUsagePolicy {
    public ExecutorService executor;
    public long maxSize;
}
