/*
 * Turns ranges from an iterator into entries keyed by their lower bound, with each range clipped
 * to the map's restriction. Iteration stops at the first range that lies past the cut.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class FilteredEntryIterator4 extends AbstractIterator2 {
	public final SubRangeSet map;
	public final Iterator iterator;
	public final Cut filter;

	public FilteredEntryIterator4( SubRangeSet map , Iterator iterator , Cut filter )
	{
		this.map = map;
		this.iterator = iterator;
		this.filter = filter;
	}

	@Override
	public Map.Entry computeNext() {
		if (!iterator.hasNext()) {
			return (Map.Entry) endOfData();
		}
		Range entry = (Range) iterator.next();
		// Iteration ends outright here instead of skipping this range, so ranges after this one
		// are never read.
		if (filter.isLessThan(entry.lowerBound)) {
			return ((Map.Entry) (endOfData()));
		} else {
			Range intersected = entry.intersection(map.restriction);
			return ((Map.Entry) (EntryIterators.entryOf(intersected.lowerBound, intersected)));
		}
	}

}
