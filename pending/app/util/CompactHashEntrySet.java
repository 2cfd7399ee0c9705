/*
 * Presents the entries of a CompactHashMap as a Set and forwards size, clear and iteration
 * straight to the map. Membership and removal first ask the map for a delegate map. When there is
 * one, the call goes to that delegate's entry set. Otherwise these methods work on the map's own
 * key and value arrays through the map's static helpers.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Entry set view backed by a {@link CompactHashMap}. */
public class CompactHashEntrySet extends AbstractSet
{
   /**
    * Every change made through this set is a change to this map, and the set holds no state of its
    * own.
    */
   public final CompactHashMap backingMap;

   public CompactHashEntrySet(CompactHashMap map)
   {
      this.backingMap = map;
   }

   @Override
   public int size()
   {
      return backingMap.size();
   }

   @Override
   public void clear()
   {
      backingMap.clear();
   }

   @Override
   public Iterator iterator()
   {
      return backingMap.entryIterator();
   }

   @Override
   public boolean contains(@NullableDecl Object o)
   {
      Map delegate = backingMap.delegateMap();
      // When a delegate exists, the answer comes from its entry set and the arrays below are not
      // read.
      if (delegate != null)
      {
         return delegate.entrySet().contains(o);
      }

      if (o instanceof Map.Entry)
      {
         Map.Entry entry = (Map.Entry) o;
         // An entry matches only if its key is found (index not -1) and EqualityUtil says the
         // value stored at that slot equals the entry's value, so a key present with a different
         // value gives false.
         int index = CompactHashMap.indexOf(backingMap, entry.getKey());
         return index != -1 &&
               EqualityUtil.equal(backingMap.values[index], entry.getValue());
      }
      return false;
   }

   @Override
   public boolean remove(@NullableDecl Object o)
   {
      Map delegate = backingMap.delegateMap();
      if (delegate != null)
      {
         return delegate.entrySet().remove(o);
      }

      if (o instanceof Map.Entry)
      {
         Map.Entry entry = (Map.Entry) o;
         if (backingMap.isFull())
         {
            return false;
         }
         int hash = CompactHashMap.allocateCount(backingMap);
         int index = HashTableOps.findIndexToRemove(
               entry.getKey(),
               entry.getValue(),
               hash,
               CompactHashMap.hashTable(backingMap),
               backingMap.keys,
               backingMap.entries,
               backingMap.values);
         if (index == -1)
         {
            return false;
         }
         // After a match, the map removes the slot, then its modification count is incremented,
         // then the onRemoved hook runs, in that order.
         backingMap.removeEntry(index, hash);
         CompactHashMap.incrementModCount(backingMap);
         backingMap.onRemoved();
         return true;
      }
      return false;
   }
}
