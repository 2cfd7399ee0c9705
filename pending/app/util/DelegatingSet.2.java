/*
 * Abstract set view whose clear, isEmpty and size go straight to a SetWrapper2, while iteration is
 * left to subclasses.
 */
package app.util;

import java.util.AbstractSet;

public abstract class DelegatingSet<T> extends AbstractSet<T> {
   public final SetWrapper2 backing;

   public DelegatingSet(SetWrapper2 backing) {
      this.backing = backing;
   }

   @Override
   public void clear() {
      this.backing.clear();
   }

   @Override
   public boolean isEmpty() {
      return this.backing.isEmpty();
   }

   @Override
   public int size() {
      return this.backing.size();
   }

   @Override
   public Object[] toArray() {
      // Both array forms first copy this set through SetWrapper2.copyOf, so the array holds the
      // elements as iterated at the moment of the call.
      return SetWrapper2.copyOf(this).toArray();
   }

   @Override
   public <E> E[] toArray(E[] array) {
      return SetWrapper2.copyOf(this).toArray(array);
   }
}
