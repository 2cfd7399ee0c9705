package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapKeySet extends AbstractEntrySet2
{

	public final NavigableRangeMap backingMap;

	public MapKeySet(final NavigableRangeMap map)
	{
		super();
		backingMap = map;
	}

	@Override
	public Map map()
	{
		return backingMap;
	}

	@Override
	public Iterator iterator()
	{
		return backingMap.iteratorFrom();
	}

	@Override
	public boolean retainAll(final Collection collection)
	{
		return NavigableRangeMap.removeMatching(backingMap, Matchers.negate(Matchers.collectionOf(collection)));
	}

	@Override
	public int size()
	{
		return IteratorSupport.count(iterator());
	}

	@Override
	public boolean isEmpty()
	{
		return !iterator().hasNext();
	}

}
