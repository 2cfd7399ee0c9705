package app.util;

/** One quantile: the index (0 to scale, both included) on its scale. */
public final class BlockSelection {
    public final int scale;
    public final int index;

    public BlockSelection(int scale, int index) {
        Preconditions6.checkArgument(index >= 0 && index <= scale);
        this.scale = scale;
        this.index = index;
    }
}
