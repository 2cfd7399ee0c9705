/*
 * Map entry bound to one key of an IndexedHashMap that caches the key's slot index; getValue and
 * setValue recheck that index against the map's current size and keys before using the values
 * array.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class IndexedEntry3 extends AbstractEntry {
   public final IndexedHashMap map;
   @NullableDecl
   public final Object key;
   public int index;

   public IndexedEntry3(IndexedHashMap map, int index) {
      this.map = map;
      this.key = map.keys[index];
      this.index = index;
   }

   // Re-resolves the cached index when the map has changed since it was taken.
   public void refreshIndex() {
      // The index is looked up again if it is -1, past the current size, or now holds another key;
      // the size test keeps the keys read in bounds.
      if(this.index == -1 || this.index >= this.map.size || !EqualityUtil.equal(this.map.keys[this.index], this.key)) {
         this.index = this.map.indexOfKey(this.key);
      }

   }

   @Override
   public Object getKey() {
      return this.key;
   }

   @Override
   @NullableDecl
   public Object getValue() {
      this.refreshIndex();
      return this.index == -1?null:this.map.values[this.index];
   }

   @Override
   public Object setValue(Object value) {
      this.refreshIndex();
      // Key not found: put adds it back and its result is returned.
      if(this.index == -1) {
         return this.map.put(this.key, value);
      } else {
         Object oldValue = this.map.values[this.index];
         // An equal value leaves the map untouched and returns the new value.
         if(EqualityUtil.equal(oldValue, value)) {
            return value;
         } else {
            IndexedHashMap.replaceValueAt(this.map, this.index, value, false);
            return oldValue;
         }
      }
   }
}
