/*
 * Orders values with a chain of comparators, lexicographically: the first comparator that reports
 * a difference decides, and later ones are not asked. Equality and hashing go by the comparator
 * array's contents in order, so two chains of equal comparators in the same order are equal.
 * toString wraps the array's text in fixed prefix and suffix text.
 */
package app.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompositeComparator<T> extends Ordering<T> implements Serializable {

    public static final long serialVersionUID = 0L;

    public final Comparator<? super T>[] comparators;

    public CompositeComparator(final Iterable<? extends Comparator<? super T>> objects) {
        // Turns the iterable into an array whose iteration order sets comparator priority.
        this.comparators = ArrayUtils2.toArray(objects, new Comparator[0]);
    }

    public CompositeComparator(final Comparator<? super T> c, final Comparator<? super T> c2) {
        this.comparators = new Comparator[] { c, c2 };
    }

    @Override
    public int compare(final T o, final T o2) {
        // Example: with c comparing lengths and c2 comparing alphabetically, "ab" vs "cd" ties on
        // c, so c2 decides and the result is negative. An empty array returns 0 for every pair.
        for (int i = 0; i < this.comparators.length; ++i) {
            final int compare = this.comparators[i].compare(o, o2);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof CompositeComparator && Arrays.equals(this.comparators, ((CompositeComparator) o).comparators));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public String toString() {
        final String joined = Arrays.toString(this.comparators);
        // Capacity is the array text's length plus 19 for the fixed surrounding text.
        final StringBuilder builder = new StringBuilder(String.valueOf(joined).length() + 19).append(TableStringDecoder.decodeAlternate("", (short) (ShiftKeySource.key() ^ 0xffffc44a))).append(joined);
        final short key = (short) (ShiftKeySource.key() ^ 0xffff949a);
        final short step = (short) (ShiftKeySource.key() ^ 0xffffbfb8);
        final int[] codePoints = new int["\t".length()];
        final CodePointReader reader = new CodePointReader("\t");
        int count = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
            // The suffix comes from a one-code-point literal; each code point is reduced by (count
            // * step) ^ key.
            codePoints[count] = codec.encode(codec.decode(codePoint) - (count * step ^ key));
            count++;
        }
        return builder.append(new String(codePoints, 0, count)).toString();
    }
}
