package app.util;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks a tree range map's entries from the first one that reaches into a sub-range map's range, each cut
 * to that range, and stops at the first entry that starts at or above the range's end.
 */
public final class SubRangeIterator extends AbstractIterator2<Map.Entry> {
    public final NavigableRangeMap view;
    public final Iterator backing;

    public SubRangeIterator(NavigableRangeMap view, Iterator backing) {
        this.view = view;
        this.backing = backing;
    }

    @Override
    public Map.Entry computeNext() {
        Range subRange = SubRangeMap.getRange(view.store);
        while (backing.hasNext()) {
            RangeEntry entry = (RangeEntry) backing.next();
            if (entry.getLowerBound().compareTo(subRange.upperBound) >= 0) {
                return endOfData();
            }
            if (entry.getUpperBound().compareTo(subRange.lowerBound) > 0) {
                return EntryIterators.immutableEntry(entry.getKey().intersection(subRange), entry.getValue());
            }
        }
        return endOfData();
    }
}
