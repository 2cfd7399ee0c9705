/*
 * Wraps a list so that each indexed read, write, search and comparison runs while holding the
 * shared mutex. The listIterator methods return the delegate's iterator without taking the mutex,
 * so iteration itself runs outside the lock. subList wraps its view with the same mutex, so the
 * view and this list lock on one object.
 */
package app.util;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SynchronizedList<E> extends SynchronizedCollection<E> implements List<E> {
    public static final long serialVersionUID = 0L;

    public SynchronizedList(List<E> delegate, @NullableDecl Object mutex) {
        super(delegate, mutex, null);
    }

    @Override
    public List<E> delegate() {
        // The cast is valid because the constructor passes a List to the parent as the delegate.
        return (List) super.delegate();
    }

    @Override
    public void add(int index, E element) {
        synchronized (this.mutex) {
            delegate().add(index, element);
        }
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        boolean addAll;
        synchronized (this.mutex) {
            addAll = delegate().addAll(index, elements);
        }
        return addAll;
    }

    @Override
    public E get(int index) {
        E e;
        synchronized (this.mutex) {
            e = delegate().get(index);
        }
        return e;
    }

    @Override
    public int indexOf(Object element) {
        int indexOf;
        synchronized (this.mutex) {
            indexOf = delegate().indexOf(element);
        }
        return indexOf;
    }

    @Override
    public int lastIndexOf(Object element) {
        int lastIndexOf;
        synchronized (this.mutex) {
            lastIndexOf = delegate().lastIndexOf(element);
        }
        return lastIndexOf;
    }

    @Override
    public ListIterator<E> listIterator() {
        return delegate().listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return delegate().listIterator(index);
    }

    @Override
    public E remove(int index) {
        E remove;
        synchronized (this.mutex) {
            remove = delegate().remove(index);
        }
        return remove;
    }

    @Override
    public E set(int index, E element) {
        E e;
        synchronized (this.mutex) {
            e = delegate().set(index, element);
        }
        return e;
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        List<E> wrapSubList;
        synchronized (this.mutex) {
            // The sublist is built and wrapped while the lock is held, and the wrapper gets the
            // same mutex as this list.
            wrapSubList = SynchronizedWrappers.wrapSubList(delegate().subList(fromIndex, toIndex), this.mutex);
        }
        return wrapSubList;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals;
        // Comparing a list with itself returns true without taking the lock.
        if (o == this) {
            return true;
        }
        synchronized (this.mutex) {
            equals = delegate().equals(o);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int hashCode;
        synchronized (this.mutex) {
            hashCode = delegate().hashCode();
        }
        return hashCode;
    }
}
