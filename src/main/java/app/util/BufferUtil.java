/*
 * Static helpers for buffer code: a range check that throws on bad offsets, byte-order reversal
 * for short, int and long values, a way to throw checked exceptions without declaring them, and a
 * byte-range comparison.
 */
package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Bounds checks and byte helpers shared by the buffer classes. */
public final class BufferUtil {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private BufferUtil() {
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount gives a negative result if either is negative. Testing size
        // - offset < byteCount avoids overflowing offset + byteCount. E.g. size 10, offset 8,
        // byteCount 3 fails because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }

    public static short reverseBytesShort(short s) {
        return Short.reverseBytes(s);
    }

    public static int reverseBytesInt(int i) {
        return Integer.reverseBytes(i);
    }

    public static long reverseBytesLong(long v) {
        return Long.reverseBytes(v);
    }

    /** Throws {@code t}, even if it is a checked exception. */
    public static void rethrow(Throwable t) {
        // Fixing T to RuntimeException means the call needs no throws clause, while the unchecked
        // cast throws the original throwable unchanged.
        BufferUtil.<RuntimeException>sneakyThrow2(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow2(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Neither range is checked, so the caller must make sure both fit. A byteCount of 0 returns
     * true.
     */
    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }
}
