/*
 * Static factories for atomic references and atomic reference arrays, so callers get type-inferred
 * instances without writing the generic constructors.
 */
package app.util;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class AtomicReferences {
    public static <V> AtomicReference<V> newReference() {
        return new AtomicReference<>();
    }

    public static <V> AtomicReference<V> referenceOf(@NullableDecl V value) {
        return new AtomicReference<>(value);
    }

    /**
     * Every slot starts out null, and a negative size throws NegativeArraySizeException.
     */
    public static <E> AtomicReferenceArray<E> newArray(int size) {
        return new AtomicReferenceArray<>(size);
    }

    /**
     * The elements are copied into the new array, so later writes to the source array are not
     * seen.
     */
    public static <E> AtomicReferenceArray<E> arrayOf(E[] array) {
        return new AtomicReferenceArray<>(array);
    }
}
