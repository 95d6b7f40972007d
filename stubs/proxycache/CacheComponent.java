package proxycache;

import java.io.File;

import naming.CacheKeyGenerator;
import proxy.ProxyHelper;
import storage.CacheDatabaseHelper;
import support.DiskUsagePolicy;

/**
 * Stand-in for the video cache library (AndroidVideoCache) in its two roles the app uses: the
 * cache configuration (folder, naming, size policy, database) and the proxy server built from a
 * configuration, which keeps it in config.
 */
public class CacheComponent {
    public File cacheRoot;
    public CacheKeyGenerator nameGenerator;
    public DiskUsagePolicy diskUsage;
    public CacheDatabaseHelper database;
    public ProxyHelper headerInjector;
    public int maxConnections;
    public Object config;

    public CacheComponent(File cacheRoot, CacheKeyGenerator nameGenerator, DiskUsagePolicy diskUsage,
                          CacheDatabaseHelper database, ProxyHelper headerInjector, int maxConnections) {
        this.cacheRoot = cacheRoot;
        this.nameGenerator = nameGenerator;
        this.diskUsage = diskUsage;
        this.database = database;
        this.headerInjector = headerInjector;
        this.maxConnections = maxConnections;
        this.config = this;
    }

    public CacheComponent(CacheComponent config) {
        this(config.cacheRoot, config.nameGenerator, config.diskUsage, config.database, config.headerInjector,
                config.maxConnections);
        this.config = config;
    }
}
