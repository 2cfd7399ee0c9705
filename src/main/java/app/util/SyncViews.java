/*
 * Builds synchronized views of a map, set or collection that lock on the given mutex. The set view
 * comes from SynchronizedWrappers.set.
 */
package app.util;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The synchronized views that {@link SynchronizedTable} hands out: each holds the table's lock. */
public final class SyncViews {

    private SyncViews() {
    }

    public static <K, V> Map<K, V> mapView(Map<K, V> map, @NullableDecl Object mutex) {
        return new LockedMap<K, V>(map, mutex);
    }

    public static <E> Set<E> setView(Set<E> set, @NullableDecl Object mutex) {
        return SynchronizedWrappers.set(set, mutex);
    }

    /**
     * This is always a plain SynchronizedCollection, even for a list or set.
     * SynchronizedWrappers.wrapCollection is the method that picks a wrapper by kind.
     */
    public static <E> Collection<E> collectionView(Collection<E> collection, @NullableDecl Object mutex) {
        return new SynchronizedCollection<E>(collection, mutex);
    }
}
