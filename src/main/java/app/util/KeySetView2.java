/*
 * Set view that holds at most the one given key: size is 1 while the map's entries contain that
 * key and 0 otherwise, and iteration goes through KeySetIterator.
 */
package app.util;

import java.util.Iterator;

public class KeySetView2 extends AbstractSetView
{
   public final KeyedStore map;
   public final Object key;
   
   public KeySetView2(KeyedStore map, Object key)
   {
      this.map = map;
      this.key = key;
   }
   
   @Override
   public Iterator iterator()
   {
      return new KeySetIterator(this);
   }
   
   @Override
   public int size()
   {
      return map.entries.containsKey(key) ? 1 : 0;
   }
}
