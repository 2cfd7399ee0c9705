/*
 * Wraps a SortedSetMultimap so that each operation shown here runs while holding a shared mutex,
 * with SortedSet as the narrower return type. get returns a sorted-set view that is wrapped with
 * the same mutex, so later use of that view stays locked. removeAll and replaceValues return the
 * delegate's result without wrapping it, and valueComparator is read under the lock.
 */
package app.util;

import java.util.Comparator;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SynchronizedSortedSetMultimap<K, V> extends SynchronizedSetMultimap<K, V>
        implements SortedSetMultimap<K, V> {
    public SynchronizedSortedSetMultimap(
            SortedSetMultimap<K, V> delegate, @NullableDecl Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public SortedSetMultimap<K, V> delegate() {
        // Relies on the superclass returning the delegate given to the constructor, which is typed
        // as a SortedSetMultimap.
        return (SortedSetMultimap<K, V>) super.delegate();
    }

    @Override
    public SortedSet<V> get(K key) {
        synchronized (mutex) {
            // The view is wrapped with the same mutex, not a new one, so locking through the view
            // and through this multimap shares one lock.
            return SynchronizedWrappers.sortedSet(delegate().get(key), mutex);
        }
    }

    @Override
    public SortedSet<V> removeAll(Object key) {
        synchronized (mutex) {
            return delegate().removeAll(key);
        }
    }

    @Override
    public SortedSet<V> replaceValues(K key, Iterable<? extends V> values) {
        synchronized (mutex) {
            return delegate().replaceValues(key, values);
        }
    }

    @Override
    public Comparator<? super V> valueComparator() {
        synchronized (mutex) {
            return delegate().valueComparator();
        }
    }

    public static final long serialVersionUID = 0L;
}
