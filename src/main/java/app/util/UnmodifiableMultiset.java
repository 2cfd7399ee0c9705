/*
 * Wraps a multiset so that reads go to the delegate and each mutator throws
 * UnsupportedOperationException. elementSet and entrySet are wrapped with
 * Collections.unmodifiableSet on first use and cached in transient fields. iterator wraps the
 * delegate's iterator in IteratorSupport.unmodifiableIterator.
 */
package app.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Read-only view of a {@link Multiset}.
 */
public class UnmodifiableMultiset<E> extends DelegatingMultiset<E> implements Serializable
{

	public static final long serialVersion = 0;
	public final Multiset<? extends E> delegate;

	public UnmodifiableMultiset(Multiset<? extends E> delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public Multiset<E> delegate()
	{
		// The cast widens Multiset<? extends E> to Multiset<E>; reads still yield E values, and
		// every write through this view throws.
		return (Multiset<E>) delegate;
	}

	@NullableDecl
	public transient Set<E> elementSet;

	public Set<E> unmodifiableElementSet()
	{
		Set<E> es = delegate().elementSet();
		return Collections.unmodifiableSet(es);
	}

	@Override
	public Set<E> elementSet()
	{
		Set<E> es = elementSet;
		// No locking: first calls made at the same time may each build a wrapper over the same
		// delegate set, and either one works.
		return (es == null) ? elementSet = unmodifiableElementSet() : es;
	}

	@NullableDecl
	public transient Set<MultisetEntry<E>> entrySet;

	@Override
	public Set<MultisetEntry<E>> entrySet()
	{
		Set<MultisetEntry<E>> es = entrySet;
		// Cached the same way as elementSet, wrapping the delegate's entry set read-only.
		return (es == null) ? entrySet = Collections.unmodifiableSet(delegate().entrySet()) : es;
	}

	@Override
	public Iterator<E> iterator()
	{
		return IteratorSupport.unmodifiableIterator(delegate.iterator());
	}

	/**
	 * This and every mutator below throw instead of passing the call to the delegate.
	 */
	@Override
	public boolean add(E e)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int addCount(E e, int occurrences)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(Collection<? extends E> c)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object element)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int removeCount(Object element, int occurrences)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean removeAll(Collection<?> c)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean retainAll(Collection<?> c)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int setCount(E element, int count)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean compareAndSetCount(E element, int oldCount, int newCount)
	{
		throw new UnsupportedOperationException();
	}

}
