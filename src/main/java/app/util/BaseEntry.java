/*
 * Bases equality, hashing and text for multiset entries on getElement and getCount alone, so
 * entries of different implementations are equal when both match.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A multiset entry with the equality, hash code and text that every entry shares. */
public abstract class BaseEntry<E> implements MultisetEntry<E> {

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object instanceof MultisetEntry) {
            MultisetEntry<?> that = (MultisetEntry<?>) object;
            return getCount() == that.getCount() && EqualityUtil.equal(getElement(), that.getElement());
        }
        return false;
    }

    @Override
    public int hashCode() {
        E element = getElement();
        // XOR of the element's hash (0 for null) and the count; e.g. hash 6 with count 3 gives 5.
        return ((element == null) ? 0 : element.hashCode()) ^ getCount();
    }

    @Override
    public String toString() {
        String text = String.valueOf(getElement());
        int count = getCount();
        // e.g. element "a" with count 3 prints "a x 3".
        return (count == 1) ? text : text + " x " + count;
    }
}
