/*
 * Tests the Cartesian product of sets, float parsing, rounding modes of long logarithms and square
 * roots, binomials, and the list and serialized forms of primitive array sub-ranges. Expected
 * values are literals worked out by hand.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.math.RoundingMode;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Cartesian products, float parsing, long rounding rules and primitive array views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaNumbersAndProductsTest {

    @Test
    public void cartesianProductOrdersLastAxisFastest() {
        // Axes of 2 and 3 elements give 2 × 3 = 6 lists, and the last axis varies fastest, as the
        // toString shows.
        Set<List<Integer>> product = CartesianSet.cartesianProduct(Arrays.asList(
                new LinkedHashSet<>(Arrays.asList(1, 2)), new LinkedHashSet<>(Arrays.asList(3, 4, 5))));
        assertEquals(6, product.size());
        assertEquals(Arrays.asList(1, 3), product.iterator().next());
        assertTrue(product.contains(Arrays.asList(2, 5)));
        // Positions matter: 5 is not in the first axis, so [5, 2] is absent.
        assertFalse(product.contains(Arrays.asList(5, 2)));
        assertEquals("[[1, 3], [1, 4], [1, 5], [2, 3], [2, 4], [2, 5]]", product.toString());
    }

    @Test
    public void floatTryParseTakesJavaSyntaxOnly() {
        assertEquals(1500f, FloatArrays.tryParse("1.5e3"), 0f);
        // Java float syntax allows hex, and 0x1p3 is 1 × 2^3 = 8.
        assertEquals(8f, FloatArrays.tryParse("0x1p3"), 0f);
        assertEquals(Float.NEGATIVE_INFINITY, FloatArrays.tryParse("-Infinity"), 0f);
        // A trailing space or a missing mantissa gives null rather than an exception.
        assertNull(FloatArrays.tryParse("1.5 "));
        assertNull(FloatArrays.tryParse("e3"));
    }

    @Test
    public void longRoundingModes() {
        // Half modes compare with the exact logarithm. 10^2.5 ≈ 316.23, so 316 rounds to 2 and 317
        // to 3; for log2, 2^3.5 ≈ 11.31 puts 11 at 3 and 12 at 4.
        assertEquals(2, LongArithmetic.log10(316, RoundingMode.HALF_UP));
        assertEquals(3, LongArithmetic.log10(317, RoundingMode.HALF_DOWN));
        assertEquals(3, LongArithmetic.log2(11, RoundingMode.HALF_EVEN));
        assertEquals(4, LongArithmetic.log2(12, RoundingMode.HALF_EVEN));
        // HALF_UP splits at 3.5² = 12.25, so sqrt(12) ≈ 3.46 gives 3 and sqrt(13) ≈ 3.61 gives 4.
        assertEquals(3, LongArithmetic.sqrt(12, RoundingMode.HALF_UP));
        assertEquals(4, LongArithmetic.sqrt(13, RoundingMode.HALF_UP));
        // 3037000499² is at most Long.MAX_VALUE, while 3037000500² is above it.
        assertEquals(3037000499L, LongArithmetic.sqrt(Long.MAX_VALUE, RoundingMode.FLOOR));
        // 8 is not a perfect square, so UNNECESSARY has no exact root to return.
        assertThrows(ArithmeticException.class, () -> LongArithmetic.sqrt(8, RoundingMode.UNNECESSARY));
        assertEquals(118264581564861424L, LongArithmetic.binomial(60, 30));
        assertEquals(66, LongArithmetic.binomialBounds[30]);
        assertEquals(3810779, LongArithmetic.binomialBounds[3]);
    }

    @Test
    public void primitiveArrayListViewsFollowTheirRange() {
        // This lambda gives an Iterable that is not a Collection.
        Iterable<Integer> source = () -> Arrays.asList(4, 5, 6).iterator();
        ImmutableIntArray ints = ImmutableIntArray.copyOf(source);
        assertEquals(Arrays.asList(5, 6), ints.subArray(1, 3).asList());
        assertEquals(1, ints.asList().indexOf(5));
        List<Long> longs = ImmutableLongArray.copyOf(new long[] {7, 8, 9}).subList(1, 3).asList();
        assertEquals(Arrays.asList(8L, 9L), longs);
        // The long sub-range holds 8 and 9, so 7, which lies outside it, is not found.
        assertEquals(-1, longs.indexOf(7L));
    }

    @Test
    public void anEmptyDoubleListIsEmpty() {
        // The test expects a range given as 1, 1 over a one-element array to hold nothing.
        DoubleArrayList empty = new DoubleArrayList(new double[] {1.5}, 1, 1);
        assertTrue(empty.isEmpty());
        assertEquals("[]", empty.toString());
    }

    @Test
    public void serializedSubArraysKeepTheirValues() throws Exception {
        ImmutableDoubleArray doubles = ImmutableDoubleArray.copyOf(new double[] {1, 2, 3}).subArray(1, 3);
        assertEquals(doubles, roundTrip(doubles));
        ImmutableIntArray ints = ImmutableIntArray.copyOf(new int[] {1, 2, 3}).subArray(1, 3);
        assertEquals(ints, roundTrip(ints));
        ImmutableLongArray longs = ImmutableLongArray.copyOf(new long[] {1, 2, 3}).subList(1, 3);
        assertEquals(longs, roundTrip(longs));
    }

    /**
     * The value is written to an in-memory byte array, and a new object is read back from those
     * bytes.
     */
    private static Object roundTrip(Object value) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        new java.io.ObjectOutputStream(out).writeObject(value);
        return new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(out.toByteArray())).readObject();
    }
}
