/*
 * Reads the element held by a MultisetEntry, treating a null entry as exhausted. nextOrThrow
 * throws NoSuchElementException in that case and nextOrNull returns null. The untyped variants
 * accept raw entries and forward to these two.
 */
package app.util;

import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final  class IteratorUtils2 {

   public static Object nextOrNullUntyped(final MultisetEntry  multisetItr) {
        return nextOrNull(multisetItr);
    }

    public static Object nextUntyped(  final MultisetEntry multisetItr) {
       return nextOrThrow(multisetItr);
    }

    public static <T> T nextOrThrow(MultisetEntry<T> itor) {
        if (itor != null) {
           return itor.getElement();
        }
        throw new NoSuchElementException();
    }

    public static <T> T nextOrNull(@NullableDecl MultisetEntry<T> itor) {
        if (itor != null) {
            return itor.getElement();
        }
        return null;
    }

}
