/*
 * A read-only view over a SortedSetMultimap. Lookups return unmodifiable sorted sets from the
 * delegate and the value comparator is passed through, while removeAll and replaceValues throw
 * UnsupportedOperationException.
 */
package app.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.SortedSet;

/**
 * Read-only view of a multimap whose values are kept in sorted sets.
 */
public class UnmodifiableSortedMultimap<K, V> extends ReadOnlyMultimap<K, V>
	implements SortedSetMultimap<K, V>
{

public UnmodifiableSortedMultimap(SortedSetMultimap<K, V> delegate)
{
	super(delegate);
}

@Override
public SortedSetMultimap<K, V> delegate()
{
	return (SortedSetMultimap<K, V>) super.delegate();
}

@Override
public SortedSet<V> get(K key)
{
	// Each call wraps the delegate's live set, so later changes to the delegate show through, but
	// any write through the returned set throws UnsupportedOperationException.
	return Collections.unmodifiableSortedSet(delegate().get(key));
}

@Override
public SortedSet<V> removeAll(Object key)
{
	throw new UnsupportedOperationException();
}

@Override
public SortedSet<V> replaceValues(K key, Iterable<? extends V> values)
{
	throw new UnsupportedOperationException();
}

@Override
public Comparator<? super V> valueComparator()
{
	return delegate().valueComparator();
}

public static final long SERIAL_VERSION_ID = 0L;
}
