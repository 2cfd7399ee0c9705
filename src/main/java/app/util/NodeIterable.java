/*
 * Exposes a CountedCollection as a tree iterable, iterating its distinct elements.
 */
package app.util;

import java.util.Iterator;

public class NodeIterable extends TreeIterableBase
{
	public final CountedCollection tree;

	public NodeIterable(CountedCollection tree)
	{
		this.tree = tree;
	}

	@Override
	public Multiset getTree()
	{
		return tree;
	}

	@Override
	public Iterator iterator()
	{
		return tree.elementIterator();
	}
}
