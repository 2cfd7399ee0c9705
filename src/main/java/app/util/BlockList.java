package app.util;

/** A quantile scale (2 for the median, 4 for quartiles, 100 for percentiles); picks one index on it. */
public final class BlockList {
    public final int scale;

    public BlockList(int scale, AccessMarker marker) {
        Preconditions6.checkArgument(scale > 0);
        this.scale = scale;
    }

    public BlockSelection select(int index) {
        return new BlockSelection(scale, index);
    }
}
