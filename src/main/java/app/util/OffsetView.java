/*
 * Read-only list of size ranges taken from source's range list starting at offset. The first and
 * last ranges are intersected with trailer, while inner ones are returned as stored.
 */
package app.util;

public class OffsetView extends ImmutableList {
    public final ImmutableRangeMap source;
    public final int size;
    public final int offset;
    public final Range trailer;

    public OffsetView(ImmutableRangeMap immutableRangeMap, int i, int i2, Range range) {
        this.source = immutableRangeMap;
        this.size = i;
        this.offset = i2;
        this.trailer = range;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public Range get(int i) {
        // Index must lie in [0, size).
        Preconditions6.checkIndex(i, this.size);
        // Example: with size 3, indexes 0 and 2 are intersected and index 1 is returned unchanged;
        // with size 1, index 0 is both ends.
        if (i == 0 || i == this.size - 1) {
            return ((Range) ImmutableRangeMap.getRanges(this.source).get(this.offset + i)).intersection(this.trailer);
        }
        return (Range) ImmutableRangeMap.getRanges(this.source).get(this.offset + i);
    }

    @Override
    public boolean isFastRandomAccess() {
        return true;
    }
}
