/*
 * A long value whose compare-and-set goes through Unsafe at a field offset looked up once when the
 * class loads. Fourteen unused volatile longs are declared after the value to keep other hot data
 * away from it in memory. The static block fails class loading with an Error if Unsafe or the
 * offset cannot be obtained.
 */
package app.util;

import sun.misc.Unsafe;

/**
 * A 64 bit value that is friendly to contended accesses.
 */
public final class PaddedAtomicLong {
    public volatile long value;
    public volatile long padding1;

    public volatile long padding2;

    public volatile long padding3;

    public volatile long padding4;

    public volatile long padding5;

    public volatile long padding6;

    public volatile long padding7;

    public volatile long padding8;

    public volatile long padding9;

    public volatile long padding10;

    public volatile long padding11;

    public volatile long padding12;

    public volatile long padding13;

    public volatile long padding14;

    public PaddedAtomicLong(long value) {
        this.value = value;
    }

    /**
     * Atomically sets value to update only if it currently equals expect, and returns whether that
     * swap happened.
     */
    public final boolean compareAndSet(long expect, long update) {
        return UNSAFE.compareAndSwapLong(this, VALUE_OFFSET, expect, update);
    }

    public static final Unsafe UNSAFE;
    public static final long VALUE_OFFSET;

    static {
        try {
            UNSAFE = UnsafeAccess.getUnsafe();
        } catch (Exception e) {
            throw new Error(e);
        }
        // The field name for the offset lookup is built by shifting each literal code point's
        // index down by two seed keys and its position.
        short firstKey = (short) (SeedProvider.seedValue() ^ 0xffffe644);
        short secondKey = (short) (SeedProvider.seedValue() ^ 0xffffe4aa);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            codes[count] = shifter.fromIndex(shifter.toIndex(codePoint) - (firstKey + count) - secondKey);
            count++;
        }
        String fieldName = new String(codes, 0, count);
        try {
            // getDeclaredField throws if the built name matches no field of this class, and that
            // becomes an Error.
            VALUE_OFFSET =
                    UNSAFE.objectFieldOffset(
                            PaddedAtomicLong.class.getDeclaredField(fieldName));
        } catch (Exception e) {
            throw new Error(e);
        }
    }
}
