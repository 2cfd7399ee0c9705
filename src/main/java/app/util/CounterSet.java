/*
 * Keeps six counters in DeadlineTracker objects created by DeadlineFactory and exposes them as a
 * CounterSource. The setters write one or two trackers. snapshot reads all six into a CacheStats
 * and replaces negative readings, and copyFrom loads all six from another source's snapshot.
 */
package app.util;

public final class CounterSet implements CounterSource {

    public final DeadlineTracker intValues;
    public final DeadlineTracker intSizes;
    public final DeadlineTracker longValues;
    public final DeadlineTracker longSizes;
    public final DeadlineTracker longCounts;
    public final DeadlineTracker flags;

    public CounterSet() {
        intValues = DeadlineFactory.create();
        intSizes = DeadlineFactory.create();
        longValues = DeadlineFactory.create();
        longSizes = DeadlineFactory.create();
        longCounts = DeadlineFactory.create();
        flags = DeadlineFactory.create();
    }

    @Override
    public void setIntValue(int v) {
        intValues.setDeadline(v);
    }

    @Override
    public void setIntSize(int v) {
        intSizes.setDeadline(v);
    }

    @Override
    public void setLongValue(long v) {
        longValues.clearDeadline();
        // Clears longValues and records v in longCounts, not in longValues.
        longCounts.setDeadline(v);
    }

    @Override
    public void setLongSize(long v) {
        longSizes.clearDeadline();
        // Same pattern as setLongValue: longSizes is cleared while v goes to longCounts.
        longCounts.setDeadline(v);
    }

    @Override
    public void clearFlags() {
        flags.clearDeadline();
    }

    @Override
    public CacheStats snapshot() {
        // Each reading passes through nonNegative, so a negative tracker value appears as
        // Long.MAX_VALUE in the snapshot.
        return new CacheStats(
                nonNegative(intValues.getDeadline()),
                nonNegative(intSizes.getDeadline()),
                nonNegative(longValues.getDeadline()),
                nonNegative(longSizes.getDeadline()),
                nonNegative(longCounts.getDeadline()),
                nonNegative(flags.getDeadline()));
    }

    public void copyFrom(CounterSource source) {
        // Taken once, so all six values come from the same snapshot call.
        CacheStats stats = source.snapshot();

        intValues.setDeadline(stats.intValue());
        intSizes.setDeadline(stats.intSize());
        longValues.setDeadline(stats.longValue());
        longSizes.setDeadline(stats.longSize());
        longCounts.setDeadline(stats.longCount());
        flags.setDeadline(stats.flags());
    }

    public static long nonNegative(long candidate) {
        // Maps any negative value to Long.MAX_VALUE and keeps zero and positive values: -1 gives
        // Long.MAX_VALUE, 0 gives 0 and 42 gives 42.
        return candidate < 0 ? Long.MAX_VALUE : candidate;
    }
}
