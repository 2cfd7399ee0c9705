package app.util;

/**
 * A pool of stripes whose count is rounded up to a power of two; {@link #availableCount} is the
 * mask that maps a hash to a stripe index (all bits set when more than 2^30 stripes are asked for).
 */
public abstract class AbstractPool<L> {
    public static final int MAX_POWER_OF_TWO = 1 << 30;

    public final int availableCount;

    public AbstractPool(int stripes) {
        Preconditions6.checkArgument(stripes > 0);
        this.availableCount = stripes > MAX_POWER_OF_TWO ? -1 : (stripes == 1 ? 1 : Integer.highestOneBit(stripes - 1) << 1) - 1;
    }

    public abstract L get(int index);

    public abstract int size();
}
