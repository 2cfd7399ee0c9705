/*
 * Adapts an iterator of map entries, passing hasNext straight through and wrapping each entry from
 * next with EntryIterators.wrapEntry.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class MapEntryIterator2 extends AbstractIterator {
   public final Iterator iterator;

   public MapEntryIterator2(Iterator iterator) {
      this.iterator = iterator;
   }

   @Override
   public boolean hasNext() {
      return this.iterator.hasNext();
   }

   @Override
   public Map.Entry next() {
      return EntryIterators.wrapEntry((Map.Entry)this.iterator.next());
   }
}
