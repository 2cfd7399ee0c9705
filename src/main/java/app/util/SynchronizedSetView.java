/*
 * Adds set equality and hashing to SynchronizedCollection, each run under the mutex except when
 * the argument is this very view. All other methods come from SynchronizedCollection.
 */
package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A set whose methods hold a lock. */
public class SynchronizedSetView<E> extends SynchronizedCollection<E> implements Set<E> {
    public static final long serialVersionUID = 0L;

    public SynchronizedSetView(Set<E> delegate, @NullableDecl Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public Set<E> delegate() {
        // The cast relies on the constructor having passed a Set to the superclass.
        return (Set<E>) super.delegate();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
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
