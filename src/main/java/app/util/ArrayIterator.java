package app.util;

import java.util.NoSuchElementException;

public class ArrayIterator extends AbstractIterator{
   public final Object[] items;
   public int index = 0;
   public ArrayIterator(Object[] items) {
     this.items = items;
   }

   @Override
   public boolean hasNext() {
     return index < items.length;
   }

   @Override
   public Object next() {
     if (!hasNext()) {
       throw new NoSuchElementException();
     }
     Object next = items[index];
     // drop the reference so the array does not keep returned items alive
     items[index] = null;
     index++;
     return next;
   }
 }
