/*
 * Presents the elements common to two sets by keeping references to both and computing each query
 * from them on every call. Later changes to either set therefore show through.
 */
package app.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public class IntersectionSet extends AbstractSetView {
   public final Set inSwitch;
   public final Set otherSwitch;

   public IntersectionSet(Set set1, Set set2) {
      super(null);
      this.inSwitch = set1;
      this.otherSwitch = set2;
   }

   @Override
   public AbstractIterator iterator() {
      return new FilteringIterator3(this);
   }

   @Override
   public int size() {
      // Costs one contains lookup in the second set for each element of the first. For example,
      // {1,2,3} and {2,3,4} give 2.
      int size = 0;

      for (Object element : this.inSwitch) {
         if (this.otherSwitch.contains(element)) {
            size++;
         }
      }

      return size;
   }

   @Override
   public boolean isEmpty() {
      // The intersection is empty exactly when the two sets share no element, so no count is
      // needed.
      return Collections.disjoint(this.otherSwitch, this.inSwitch);
   }

   @Override
   public boolean contains(Object object) {
      return this.inSwitch.contains(object) && this.otherSwitch.contains(object);
   }

   @Override
   public boolean containsAll(Collection subset) {
      // An element of subset is in the intersection only if it is in both sets, so both checks
      // must pass.
      return this.inSwitch.containsAll(subset) && this.otherSwitch.containsAll(subset);
   }
}
