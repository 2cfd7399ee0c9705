/*
 * Iterator wrapper whose elements are collections. transform wraps each one with
 * SynchronizedWrappers using the filterer's mutex, so every returned view locks on that one
 * object.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;

public class CollectionFilterIterator extends KeyedIterator {

   public final NestedCollectionView filterer;


   public CollectionFilterIterator(NestedCollectionView filterer, Iterator iterator) {
      super(iterator);
      this.filterer = filterer;
   }

   @Override
   public Object transform(Object value) {
      // Every element of the wrapped iterator must be a Collection, or this cast throws
      // ClassCastException.
      return filterCollection((Collection) value);
   }

   public Collection filterCollection(Collection collection) {
      return SynchronizedWrappers.wrapCollection(collection, this.filterer.mutex);
   }
}
