/*
 * Wraps a multiset so that its count queries and count updates run inside synchronized(mutex),
 * reusing SynchronizedCollection for the plain collection methods and the lock. The element set
 * and entry set are wrapped on first request by SynchronizedWrappers.set with the same mutex and
 * then cached. Repeated calls therefore return the same view.
 */
package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A multiset whose methods, and those of its element and entry sets, hold a lock. */
public class SynchronizedMultiset<E> extends SynchronizedCollection<E> implements Multiset<E> {
    public static final long serialVersionUID = 0L;
    /**
     * These caches are transient, so after deserialization they are null and get wrapped again on
     * first use.
     */
    @NullableDecl
    public transient Set<E> elementSet;
    @NullableDecl
    public transient Set<MultisetEntry<E>> entrySet;

    public SynchronizedMultiset(Multiset<E> delegate, @NullableDecl Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public Multiset<E> delegate() {
        return (Multiset<E>) super.delegate();
    }

    @Override
    public int count(Object element) {
        synchronized (this.mutex) {
            return delegate().count(element);
        }
    }

    @Override
    public int addCount(E element, int occurrences) {
        synchronized (this.mutex) {
            return delegate().addCount(element, occurrences);
        }
    }

    @Override
    public int removeCount(Object element, int occurrences) {
        synchronized (this.mutex) {
            return delegate().removeCount(element, occurrences);
        }
    }

    @Override
    public int setCount(E element, int count) {
        synchronized (this.mutex) {
            return delegate().setCount(element, count);
        }
    }

    @Override
    public boolean compareAndSetCount(E element, int oldCount, int newCount) {
        // The compare and the set happen under one hold of the lock. No other call made through a
        // wrapper on the same mutex can change the count in between.
        synchronized (this.mutex) {
            return delegate().compareAndSetCount(element, oldCount, newCount);
        }
    }

    @Override
    public Set<E> elementSet() {
        synchronized (this.mutex) {
            if (this.elementSet == null) {
                this.elementSet = SynchronizedWrappers.set(delegate().elementSet(), this.mutex);
            }
            return this.elementSet;
        }
    }

    @Override
    public Set<MultisetEntry<E>> entrySet() {
        synchronized (this.mutex) {
            if (this.entrySet == null) {
                this.entrySet = SynchronizedWrappers.set(delegate().entrySet(), this.mutex);
            }
            return this.entrySet;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            // An identity match returns true without locking. Anything else is the delegate's
            // equality, read under the lock.
            return true;
        }
        synchronized (this.mutex) {
            return delegate().equals(o);
        }
    }

    @Override
    public int hashCode() {
        synchronized (this.mutex) {
            return delegate().hashCode();
        }
    }
}
