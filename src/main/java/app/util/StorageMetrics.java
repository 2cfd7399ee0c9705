/*
 * Immutable pair of byte counts for the event store, current size and limit.
 */
package app.util;

/** How many bytes the event store holds, and how many it may. */
public final class StorageMetrics {
    /**
     * Both counts are zero, and getDefault hands out this same instance on every call.
     */
    public static final StorageMetrics DEFAULT = new StorageMetrics(0L, 0L);
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public StorageMetrics(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }

    public long getCurrentCacheSizeBytes() {
        return currentCacheSizeBytes;
    }

    public long getMaxCacheSizeBytes() {
        return maxCacheSizeBytes;
    }

    public static StorageMetrics getDefault() {
        return DEFAULT;
    }
}
