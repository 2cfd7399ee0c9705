/*
 * Walks the entries of one multiset and returns the element of each entry whose count is greater
 * than that element's count in multiset.other, closing the sequence with endOfData once the
 * entries run out.
 */
package app.util;

import java.util.Iterator;

public class MultisetEntryIterator extends AbstractEntryIterator {
   public final Iterator entryIterator;
   public final Multiset2 multiset;

   public MultisetEntryIterator(Multiset2 multiset, Iterator entryIterator) {
      this.multiset = multiset;
      this.entryIterator = entryIterator;
   }

   // Yields elements whose count exceeds their count in the other multiset
   @Override
   public Object computeNext() {
      while(true) {
         if (this.entryIterator.hasNext()) {
            MultisetEntry entry = (MultisetEntry)this.entryIterator.next();
            Object element = entry.getElement();
            // Equal counts are skipped too: 2 against 2 yields nothing, while 3 against 2 yields
            // the element once, not once per surplus copy.
            if (entry.getCount() <= this.multiset.other.count(element)) {
               continue;
            }

            return element;
         }

         return this.endOfData();
      }
   }
}
