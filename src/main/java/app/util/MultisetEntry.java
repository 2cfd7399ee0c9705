package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** One distinct element of a multiset with the number of times it occurs. */
public interface MultisetEntry<E> {

    E getElement();

    int getCount();

    /** Equal when element and count are equal. */
    @Override
    boolean equals(@NullableDecl Object object);

    /** The element's hash code XOR the count. */
    @Override
    int hashCode();

    /** The element, followed by " x count" when the count is not 1. */
    @Override
    String toString();
}
