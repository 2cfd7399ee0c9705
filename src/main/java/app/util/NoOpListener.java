/*
 * A StatsCounter that discards every recorded event. getState always returns the shared
 * CacheDefaults.EMPTY_STATS instance, so stats read through it never change.
 */
package app.util;

public class NoOpListener implements StatsCounter {
    @Override
    public CacheStats getState() {
        return CacheDefaults.EMPTY_STATS;
    }

    @Override
    public void recordEviction() {
    }

    @Override
    public void recordMisses(int i) {
    }

    @Override
    public void recordLoadException(long n) {
    }

    @Override
    public void recordHits(int n) {
    }

    @Override
    public void recordLoadSuccess(long n) {
    }

}
