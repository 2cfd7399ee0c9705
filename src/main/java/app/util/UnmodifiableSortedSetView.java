/*
 * Wraps a SortedSet so that add and addAll throw UnsupportedOperationException, while the other
 * calls go through delegate() to the wrapped set.
 */
package app.util;

import java.util.Collection;
import java.util.SortedSet;

public class UnmodifiableSortedSetView<E> extends DelegatingSortedSet<E> {
   /**
    * The wrapped set is stored as passed, not copied, so changes made to it directly show through
    * this wrapper.
    */
   public final SortedSet<E> set;

   public UnmodifiableSortedSetView(SortedSet<E> set) {
      this.set = set;
   }

   @Override
   public SortedSet<E> delegate() {
      return this.set;
   }

   @Override
   public boolean add(E element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean addAll(Collection<? extends E> es) {
      throw new UnsupportedOperationException();
   }

   @Override
   public SortedSet<E> headSet(E toElement) {
      // Each range view from the superclass goes through EntryIterators.unmodifiableSortedSet
      // before it is returned; subSet and tailSet do the same.
      return EntryIterators.<E>unmodifiableSortedSet(super.headSet(toElement));
   }

   @Override
   public SortedSet<E> subSet(E fromElement, E toElement) {
      return EntryIterators.<E>unmodifiableSortedSet(super.subSet(fromElement, toElement));
   }

   @Override
   public SortedSet<E> tailSet(E fromElement) {
      return EntryIterators.<E>unmodifiableSortedSet(super.tailSet(fromElement));
   }
}
