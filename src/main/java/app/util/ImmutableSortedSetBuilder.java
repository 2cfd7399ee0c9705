/*
 * Collects elements through the inherited list builder and, on build, passes the collected array
 * and count to SortedImmutableSet.construct together with the stored comparator. The add and
 * addAll overrides only narrow the return type, so chained calls keep this builder type.
 */
package app.util;

import java.util.Comparator;
import java.util.Iterator;

public final class ImmutableSortedSetBuilder<E> extends ImmutableListBuilder<E> {
   public final Comparator<? super E> comparator;

   public ImmutableSortedSetBuilder(Comparator<? super E> comparator) {
      // The comparator is fixed here and used by every later build.
      this.comparator = Preconditions6.checkNotNull(comparator);
   }

   @Override
   public ImmutableSortedSetBuilder<E> add(E element) {
      super.add(element);
      return this;
   }

   @Override
   public ImmutableSortedSetBuilder<E> addAll(E... elements) {
      super.addAll(elements);
      return this;
   }

   @Override
   public ImmutableSortedSetBuilder<E> addAll(Iterable<? extends E> elements) {
      super.addAll(elements);
      return this;
   }

   @Override
   public ImmutableSortedSetBuilder<E> addAll(Iterator<? extends E> elements) {
      super.addAll(elements);
      return this;
   }

   @Override
   public ImmutableSortedSetBuilder<E> addAll(ImmutableListBuilder<E> builder) {
      super.addAll(builder);
      return this;
   }

   @Override
   public SortedImmutableSet<E> build() {
      Object[] contents = this.contents;
      SortedImmutableSet set = SortedImmutableSet.construct(this.comparator, this.size, (E[]) contents);
      // The size is taken from the built set rather than kept as the number of elements added.
      this.size = set.size();
      // The set was constructed from this builder's own array, so forceCopy is set before any
      // further add.
      this.forceCopy = true;
      return set;
   }
}
