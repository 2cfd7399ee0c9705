/*
 * Extends the synchronized set view with the SortedSet methods, each run under the mutex. subSet,
 * headSet and tailSet ranges are wrapped again with the same mutex, so a range and the whole set
 * lock together. A range of a range stays wrapped too.
 */
package app.util;

import java.util.Comparator;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A sorted set whose methods, and its ranges, hold a lock. */
public class SynchronizedSortedSetView<E> extends SynchronizedSetView<E> implements SortedSet<E> {
    public static final long serialVersionUID = 0L;

    public SynchronizedSortedSetView(SortedSet<E> delegate, @NullableDecl Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public SortedSet<E> delegate() {
        return (SortedSet<E>) super.delegate();
    }

    @Override
    public Comparator<? super E> comparator() {
        synchronized (this.mutex) {
            return delegate().comparator();
        }
    }

    @Override
    public SortedSet<E> subSet(E fromElement, E toElement) {
        synchronized (this.mutex) {
            // The range is created under the lock but used later through its own wrapper. Per the
            // SortedSet contract, it stays backed by the delegate.
            return SynchronizedWrappers.sortedSet(delegate().subSet(fromElement, toElement), this.mutex);
        }
    }

    @Override
    public SortedSet<E> headSet(E toElement) {
        synchronized (this.mutex) {
            return SynchronizedWrappers.sortedSet(delegate().headSet(toElement), this.mutex);
        }
    }

    @Override
    public SortedSet<E> tailSet(E fromElement) {
        synchronized (this.mutex) {
            return SynchronizedWrappers.sortedSet(delegate().tailSet(fromElement), this.mutex);
        }
    }

    @Override
    public E first() {
        synchronized (this.mutex) {
            // On an empty set this throws whatever the delegate throws, which is
            // NoSuchElementException under the SortedSet contract.
            return delegate().first();
        }
    }

    @Override
    public E last() {
        synchronized (this.mutex) {
            return delegate().last();
        }
    }
}
