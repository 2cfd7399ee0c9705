package app.util;

/**
 * Runs ReferenceCache.processQueue on the given cache when executed by a thread or executor.
 */
public class ReferenceCacheRunner implements Runnable{
    public final ReferenceCache referenceCache;
    public ReferenceCacheRunner(ReferenceCache referenceCache) {
        this.referenceCache = referenceCache;
    }
    @Override
    public void run() {
        referenceCache.processQueue();
    }
}
