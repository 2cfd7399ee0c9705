/*
 * Immutable value holding a count, start and end times, a ratio, an optional limit and a set of
 * ErrorCodes2 labels. equals and hashCode both use all six fields, so equal snapshots hash alike.
 * toString lists each field under a name that is decoded at call time.
 */
package app.util;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class StatsSnapshot {
    public final double ratio;
    public final Set<ErrorCodes2> labels;
    public final int count;
    @Nullable
    public final Long limit;
    public final long endTime;
    public final long startTime;

    public StatsSnapshot(int count, long startTime, long endTime,
                  double ratio, @Nullable Long limit, @Nonnull Set<ErrorCodes2> labels) {
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.ratio = ratio;
        this.limit = limit;
        // The labels are stored through SetUtil.immutableCopy rather than as the set the caller
        // passed.
        this.labels = SetUtil.immutableCopy(labels);
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(count, startTime, endTime, ratio, limit, labels);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StatsSnapshot)) {
            return false;
        }
        StatsSnapshot statsSnapshot = (StatsSnapshot) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        // EqualityUtil.equal compares the nullable limit.
        return count == statsSnapshot.count && startTime == statsSnapshot.startTime && endTime == statsSnapshot.endTime && Double.compare(ratio, statsSnapshot.ratio) == 0 && EqualityUtil.equal(limit, statsSnapshot.limit) && EqualityUtil.equal(labels, statsSnapshot.labels);
    }

    @Override
    public String toString() {
        // Each field label is decoded at call time from seed-derived keys before being added to
        // the ToStringHelpers output.
        return ToStringHelpers.create(this).addInt(ShiftDecoder.decodeSimple("", (short) (SeedTable.getSeed() ^ -24220)), count).addLong(ShiftDecoder.decodeShifted("", (short) (SeedSource.getSeedInt() ^ -24312)), startTime).addLong(TableDecoder.decode("", (short) (SeedProvider.seedValue() ^ -26936)), endTime).addDouble(PairDecoder.decodeMixed("", (short) (SeedHolder.getSeed() ^ -7942), (short) (SeedHolder.getSeed() ^ -29717)), ratio).addValue(KeyDecoder.decodeWithKeys("", (short) (SeedSource.getSeedInt() ^ -12382), (short) (SeedSource.getSeedInt() ^ -18647)), limit).addValue(ShiftDecoder.decodePair("", (short) (SeedStore.getSeed() ^ 28434), (short) (SeedStore.getSeed() ^ 12322)), labels).toString();
    }
}
