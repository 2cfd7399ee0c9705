/*
 * Synchronized collection of collections whose iterator wraps the base iterator in a
 * CollectionFilterIterator; the lock may be null, and the third base argument is passed as null.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class NestedCollectionView<V> extends SynchronizedCollection<Collection<V>>
{
   public static final long serialVersionUID6 = 0;
   
   public NestedCollectionView(Collection<Collection<V>> collection, @NullableDecl Object lock)
   {
      super(collection, lock, null);
   }
   
   @Override
   public Iterator<Collection<V>> iterator()
   {
      return new CollectionFilterIterator(this, super.iterator());
   }
}
