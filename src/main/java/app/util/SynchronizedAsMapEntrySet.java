/*
 * Set view of map entries whose values are collections, guarded by a shared lock object. Each
 * query and bulk change below makes its delegate call while holding mutex, so callers that lock
 * the same object see it as one step. iterator wraps the underlying iterator in an EntryIterator9
 * and takes no lock for that call itself.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SynchronizedAsMapEntrySet<K, V> extends SynchronizedSetView<Map.Entry<K, Collection<V>>> {
    public static final long serialVersionUID = 0L;

    public SynchronizedAsMapEntrySet(Set<Map.Entry<K, Collection<V>>> set, @NullableDecl Object lock) {
        super(set, lock);
    }

    @Override
    public Iterator<Map.Entry<K, Collection<V>>> iterator() {
        return new EntryIterator9(this, super.iterator());
    }

    @Override
    public Object[] toArray() {
        Object object = this.mutex;
        synchronized (object) {
            // The copy is made under the lock so the array reflects one consistent state of the
            // set.
            return ArrayUtil.toObjectArray(this.delegate());
        }
    }

    @Override
    public <T> T[] toArray(T[] array) {
        Object object = this.mutex;
        synchronized (object) {
            return ArrayUtil.toTypedArray(this.delegate(), array);
        }
    }

    @Override
    public boolean contains(Object o) {
        Object object = this.mutex;
        synchronized (object) {
            return EntryIterators.containsEntry(this.delegate(), o);
        }
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        Object object = this.mutex;
        synchronized (object) {
            return CollectionChecks.containsAllOf(this.delegate(), collection);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked before locking, so comparing the view with itself does not take the
        // lock.
        if (o == this) {
            return true;
        } else {
            Object object = this.mutex;
            synchronized (object) {
                return SetSupport.setEquals(this.delegate(), o);
            }
        }
    }

    @Override
    public boolean remove(Object o) {
        Object object = this.mutex;
        synchronized (object) {
            return EntryIterators.removeEntry(this.delegate(), o);
        }
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        Object object = this.mutex;
        synchronized (object) {
            // Walks the delegate's own iterator while holding the lock, so other callers on the
            // same mutex wait until the whole pass ends.
            return IteratorSupport.removeAll(this.delegate().iterator(), collection);
        }
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        Object object = this.mutex;
        synchronized (object) {
            return IteratorSupport.retainAll(this.delegate().iterator(), collection);
        }
    }
}
