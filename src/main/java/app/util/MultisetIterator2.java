/*
 * Iterator that expands multiset entries into repeated elements. It pulls an entry, remembers its
 * element and count, and returns that element once per count before reading the next entry.
 */
package app.util;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MultisetIterator2 extends AbstractIterator {

   public int remaining;
   @NullableDecl
   public Object current;
   public final Iterator entryIterator;


   public MultisetIterator2(CountedElementSet set, Iterator iterator) {
      this.entryIterator = iterator;
   }

   @Override
   public boolean hasNext() {
      // True while copies of the current element remain, or while unread entries are left.
      return this.remaining > 0 || this.entryIterator.hasNext();
   }

   @Override
   public Object next() {
      // Example: entries (a,2) and (b,1) yield a, a, b. remaining goes 2, 1, 0, and the next entry
      // is then read.
      if (this.remaining <= 0) {
         MultisetEntry entry = (MultisetEntry) this.entryIterator.next();
         this.current = entry.getElement();
         this.remaining = entry.getCount();
      }

      --this.remaining;
      return this.current;
   }
}
