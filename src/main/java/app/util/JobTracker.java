package app.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps the decode jobs that are running, and makes the disk cache when a job first needs it. */
public class JobTracker implements RequestEngine {
    public final Set<DecodeJob<?>> jobs = Collections.synchronizedSet(new HashSet<>());
    public final FactoryBase diskCacheProvider;
    public volatile DiskStore diskCache;

    public JobTracker(FactoryBase diskCacheProvider) {
        this.diskCacheProvider = diskCacheProvider;
    }

    /** The provider's cache; one that keeps nothing when the provider makes none. */
    @Override
    public synchronized DiskStore getDiskCache() {
        if (diskCache == null) {
            diskCache = diskCacheProvider.createCache();
        }
        if (diskCache == null) {
            diskCache = new CreatorFactory().createCache();
        }
        return diskCache;
    }

    @Override
    public Set<DecodeJob<?>> getJobs() {
        return jobs;
    }

    /** Forgets the running decode jobs when the engine shuts down. */
    public void reset() {
        jobs.clear();
    }
}
