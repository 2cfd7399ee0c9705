package app.util;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Wraps the views that synchronized collections, maps and multimaps hand out, so that they hold the same lock. */
public final class SynchronizedWrappers {

    private SynchronizedWrappers() {
    }

    public static <E> List<E> wrapSubList(List<E> list, @NullableDecl Object mutex) {
        return list instanceof RandomAccess ? new RandomAccessWrapper<E>(list, mutex) : new SynchronizedList<E>(list, mutex);
    }

    public static <E> List<E> wrapList(List<E> list, @NullableDecl Object mutex) {
        return wrapSubList(list, mutex);
    }

    public static <E> Set<E> set(Set<E> set, @NullableDecl Object mutex) {
        return new SynchronizedSetView<E>(set, mutex);
    }

    public static <E> SortedSet<E> sortedSet(SortedSet<E> set, @NullableDecl Object mutex) {
        return new SynchronizedSortedSetView<E>(set, mutex);
    }

    /** A synchronized view of the same kind (list, set or plain collection) as the collection. */
    public static <E> Collection<E> wrapCollection(Collection<E> collection, @NullableDecl Object mutex) {
        if (collection instanceof SortedSet) {
            return sortedSet((SortedSet<E>) collection, mutex);
        }
        if (collection instanceof Set) {
            return set((Set<E>) collection, mutex);
        }
        if (collection instanceof List) {
            return wrapList((List<E>) collection, mutex);
        }
        return new SynchronizedCollection<E>(collection, mutex);
    }
}
