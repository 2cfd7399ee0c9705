/*
 * Elements are mapped through the function only as they are read, so the view follows later
 * changes to fromList. Size and clear act directly on the backing list.
 */
package app.util;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/**
 * An implementation of {@link List} that applies a transformation to every
 * element of a backing list.
 */
public class TransformedList<F, T> extends AbstractSequentialList<T> implements Serializable
{
	public static final long serialVersion = 0;
	public final List<F> fromList;
	public final Function2<? super F, ? extends T> function;

	public TransformedList(List<F> fromList, Function2<? super F, ? extends T> function)
	{
		this.fromList = Checks.checkNotNull(fromList);
		this.function = Checks.checkNotNull(function);
	}

	@Override
	public void clear()
	{
		fromList.clear();
	}

	@Override
	public int size()
	{
		return fromList.size();
	}

	@Override
	public ListIterator<T> listIterator(int index)
	{
		// Every read, including get from the sequential list, goes through MappingIterator over
		// fromList's own iterator, so fromList checks the index bounds.
		return new MappingIterator(this, fromList.listIterator(index));
	}
}
