/*
 * Walks ranges from backingItr and clips each one to the owner's restriction, emitting entries
 * keyed by the clipped lower bound. It stops at the first range that ends at or before the
 * restriction's lower bound, or whose clipped lower bound falls outside the owner's window. After
 * endOfData the base iterator reports no more elements.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class FilteredEntryIterator2 extends AbstractIterator2 {
	public final Iterator backingItr;

	public final SubRangeSet owner;

	public FilteredEntryIterator2(SubRangeSet owner, Iterator backingItr) {
		this.owner = owner;
		this.backingItr = backingItr;
	}

	@Override
	public Map.Entry computeNext() {

		// 没有更多区间，或限制区间的下界不小于当前区间的上界时，结束迭代。
		if (!this.backingItr.hasNext()) {
			return (Map.Entry) endOfData();
		}
		Range range = (Range) this.backingItr.next();
		if (owner.restriction.lowerBound.compareTo(range.upperBound) >= 0) {
			return (Map.Entry) endOfData();
		}

		// 取当前区间与限制区间的交集。
		Range overlap = range.intersection(owner.restriction);
		// 交集的下界落在窗口内时返回该条目，否则结束迭代。
		if (SubRangeSet.windowOf(owner).contains(overlap.lowerBound)) {
			return EntryIterators.immutableEntry(overlap.lowerBound, overlap);
		}
		return (Map.Entry) endOfData();
	}
}
