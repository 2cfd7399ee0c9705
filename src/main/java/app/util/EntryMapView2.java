/*
 * Presents a KeyFunctionMap as a collection of entries: iteration pairs each key from getKeys with
 * the map's valueFunction, and asMap returns that same backing map.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

public class EntryMapView2 extends AbstractCollectionBase {
   public final KeyFunctionMap backingMap;

   public EntryMapView2(KeyFunctionMap backingMap) {
      this.backingMap = backingMap;
   }

   @Override
   public Map asMap() {
      return this.backingMap;
   }

   @Override
   public Iterator iterator() {
      return EntryIterators.entryIterator(this.backingMap.getKeys(), this.backingMap.valueFunction);
   }
}
