/*
 * Walks a backing iterator of Range objects and returns each one as an entry keyed by its upper
 * bound. Iteration stops at the first range whose upper bound is already among the range map's
 * indexed upper bounds.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator6 extends AbstractIterator2 {
   public final Iterator backingIterator;
   public final RangeMapImpl rangeMap;

   public EntryIterator6(RangeMapImpl rangeMap, Iterator completeMapIterator) {
	   super();
      this.rangeMap = rangeMap;
      this.backingIterator = completeMapIterator;
   }

   @Override
   public Map.Entry computeNext() {
      if (!this.backingIterator.hasNext()) {
         return (Map.Entry)this.endOfData();
      } else {
         Range nextBound = (Range)this.backingIterator.next();
         // A matching upper bound ends iteration instead of skipping that range, so no range after
         // it is ever returned.
         return RangeMapImpl.rangeIndex(this.rangeMap).upperBounds.contains(nextBound.upperBound) ? (Map.Entry)this.endOfData() : EntryIterators.immutableEntry(nextBound.upperBound, nextBound);
      }
   }
}
