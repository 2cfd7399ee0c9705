/*
 * Forwards each ListIterator operation to the iterator returned by delegate(). Subclasses supply
 * delegate(), which is called afresh for every operation, and the remaining Iterator methods come
 * from DelegatingIterator.
 */
package app.util;

import java.util.ListIterator;

public abstract class ForwardingListIterator<E> extends
        DelegatingIterator<E> implements ListIterator<E>
{

    @Override
    public abstract ListIterator<E> delegate();

    @Override
    public void add(E element)
    {
        delegate().add(element);
    }

    @Override
    public boolean hasPrevious()
    {
        return delegate().hasPrevious();
    }

    @Override
    public int nextIndex()
    {
        return delegate().nextIndex();
    }

    @Override
    public E previous()
    {
        return delegate().previous();
    }

    @Override
    public int previousIndex()
    {
        return delegate().previousIndex();
    }

    @Override
    public void set(E element)
    {
        delegate().set(element);
    }
}
