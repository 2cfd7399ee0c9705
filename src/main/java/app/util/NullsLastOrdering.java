/*
 * Wraps another ordering so that nulls sort after every non-null value, while non-null pairs are
 * compared by the wrapped ordering.
 */
package app.util;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class NullsLastOrdering<T> extends Ordering<T> implements Serializable {
    public static final long SERIAL_VERSION = 0;
    public final Ordering<? super T> ordering;

    public NullsLastOrdering(Ordering<? super T> ordering) {
        this.ordering = ordering;
    }

    @Override
    public int compare(@NullableDecl T left, @NullableDecl T right) {
        // Identical references, including two nulls, are equal before any null test is made.
        if (left == right) {
            return 0;
        }
        if (left == null) {
            // A positive result places a null left after any non-null right.
            return 1;
        }
        if (right == null) {
            return -1;
        }
        return this.ordering.compare(left, right);
    }

    @Override
    public <S extends T> Ordering<S> reverse() {
        // Reversing also moves the nulls, so the result is the reversed inner ordering with nulls
        // first.
        return this.ordering.reverse().nullsFirst();
    }

    @Override
    public <S extends T> Ordering<S> nullsFirst() {
        // Builds on the inner ordering directly, replacing this wrapper's null rule instead of
        // stacking a second one.
        return this.ordering.nullsFirst();
    }

    @Override
    public <S extends T> Ordering<S> nullsLast() {
        // This ordering already puts nulls last, so it returns itself.
        return (Ordering<S>) this;
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof NullsLastOrdering) {
            // Two wrappers are equal when their inner orderings are equal, which matches hashCode.
            return this.ordering.equals(((NullsLastOrdering) object).ordering);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The XOR keeps this hash apart from the inner ordering's own hash while staying
        // consistent with equals.
        return this.ordering.hashCode() ^ -921210296;
    }

    @Override
    public String toString() {
        String source = String.valueOf(this.ordering);
        // The capacity leaves room for the inner ordering's text plus the decoded suffix appended
        // below.
        StringBuilder sb = new StringBuilder(String.valueOf(source).length() + 12);
        sb.append(source);
        short key = (short) (RotationSeed.value() ^ 0xffffd1d2);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[index] = mapper.toCodePoint(mapper.toValue(codePoint) - (key + index));
            index++;
        }
        return sb.append(new String(codePoints, 0, index)).toString();
    }
}
