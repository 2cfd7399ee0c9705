/*
 * Exposes a map's keys as a set view whose bulk removeAll and retainAll go through FilteredMap.
 * Those calls use the source map and filter held by the KeySetSource instead of the NavigableMap
 * handed to the superclass.
 */
package app.util;

import java.util.Collection;
import java.util.NavigableMap;

public class SortedKeySetView extends FKU {
   /**
    * Supplies the source map and filter that both bulk operations pass to FilteredMap.
    */
   public final KeySetSource keySet;

   public SortedKeySetView(KeySetSource source, NavigableMap navigableMap) {
      super(navigableMap);
      this.keySet = source;
   }

   @Override
   public boolean removeAll(Collection collection) {
      return FilteredMap.removeMatchingKeys(KeySetSource.getSourceMap(this.keySet), KeySetSource.getFilter(this.keySet), collection);
   }

   @Override
   public boolean retainAll(Collection collection) {
      return FilteredMap.retainMatchingKeys(KeySetSource.getSourceMap(this.keySet), KeySetSource.getFilter(this.keySet), collection);
   }
}
