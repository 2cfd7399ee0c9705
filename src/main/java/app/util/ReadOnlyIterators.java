package app.util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/** Read-only views of iterators and sets. */
public final class ReadOnlyIterators {

    private ReadOnlyIterators() {
    }

    /** The iterator without {@code remove()}. */
    public static <T> UnmodifiableIterator<T> readOnly(Iterator<? extends T> iterator) {
        return IteratorSupport.unmodifiable(iterator);
    }

    /** A view of the set that refuses changes. */
    public static <E> Set<E> unmodifiableView(Set<? extends E> set) {
        return Collections.unmodifiableSet(set);
    }
}
