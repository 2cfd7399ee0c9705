/*
 * Builds an immutable counted-element set by keeping element counts in a CompactHashMap. build
 * passes that map itself to RegularImmutableSet and sets isBuilt. The next mutation then replaces
 * contents with a new CompactHashMap built from it. A zero count in setCount first switches
 * contents to a LinkedCompactHashMap and sets isTracking, and build converts such a map back to a
 * plain CompactHashMap. addAll reads counts straight from a multiset's backing map when it can
 * reach one, and otherwise from its entry set.
 */
package app.util;

import java.util.Iterator;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ImmutableMultisetBuilder<E> extends ImmutableCollectionBuilder<E> {
   public CompactHashMap<E> contents;
   public boolean isBuilt = false;
   public boolean isTracking = false;

   public ImmutableMultisetBuilder(int expectedSize) {
      this.contents = CompactHashMap.create(expectedSize);
   }

   /**
    * Leaves contents null, so contents must be assigned before any other method runs, because they
    * all dereference it.
    */
   public ImmutableMultisetBuilder(boolean withoutContents) {
      this.contents = null;
   }

   public ImmutableMultisetBuilder() {
      // Four is the default expected number of distinct elements.
      this(4);
   }

   @Override
   public ImmutableMultisetBuilder<E> add(E element) {
      return this.addCopies(element, 1);
   }

   @Override
   public ImmutableMultisetBuilder<E> addAll(E... elements) {
      super.addAll(elements);
      return this;
   }

   public ImmutableMultisetBuilder<E> addCopies(E element, int occurrences) {
      // Zero occurrences return before the copy and the null check, so addCopies(null, 0) leaves
      // the builder unchanged.
      if (occurrences == 0) {
         return this;
      } else {
         // Copy the backing map if a previous build() still shares it
         if (this.isBuilt) {
            this.contents = new CompactHashMap<>(this.contents);
            this.isTracking = false;
         }

         this.isBuilt = false;
         Preconditions6.checkNotNull(element);
         CompactHashMap<E> map = this.contents;
         // Adds to the existing count; for example, a count of 2 plus 3 occurrences stores 5.
         map.put(element, occurrences + map.get(element));
         return this;
      }
   }

   public ImmutableMultisetBuilder<E> setCount(E element, int count) {
      // The branches exclude each other. The first zero count converts contents to the linked map,
      // which also replaces a map already passed to build. Otherwise a built map is copied to a
      // plain CompactHashMap.
      if (count == 0 && !this.isTracking) {
         this.contents = new LinkedCompactHashMap<>(this.contents);
         this.isTracking = true;
      } else if (this.isBuilt) {
         this.contents = new CompactHashMap<>(this.contents);
         this.isTracking = false;
      }

      this.isBuilt = false;
      Preconditions6.checkNotNull(element);
      if (count == 0) {
         this.contents.remove(element);
      } else {
         this.contents.put(Preconditions6.checkNotNull(element), count);
      }

      return this;
   }

   @Override
   public ImmutableMultisetBuilder<E> addAll(Iterable<? extends E> elements) {
      if (!(elements instanceof Multiset)) {
         super.addAll(elements);
         return this;
      } else {
         Multiset<? extends E> multiset = CountedItems.asMultiset((Iterable<? extends E>)elements);
         // A RegularImmutableSet or MapBasedMultiset exposes its CompactHashMap, so counts are
         // read by slot index without building entry objects.
         CompactHashMap<? extends E> contents = unwrapMultiset((Iterable<? extends E>)multiset);
         if (contents != null) {
            CompactHashMap<E> mine = this.contents;
            // Reserves room for the larger of the two sizes; 3 own entries and 10 incoming reserve
            // 10.
            mine.ensureCapacity(Math.max(mine.size(), contents.size()));

            // firstEntryIndex and nextEntryIndex walk the occupied slots, and a negative index
            // ends the walk.
            for (int pos = contents.firstEntryIndex(); pos >= 0; pos = contents.nextEntryIndex(pos)) {
               this.addCopies(contents.getKey(pos), contents.getValue(pos));
            }
         } else {
            Set<? extends MultisetEntry<? extends E>> entries = multiset.entrySet();
            CompactHashMap<E> mine = this.contents;
            mine.ensureCapacity(Math.max(mine.size(), entries.size()));

            for (MultisetEntry<? extends E> entry : multiset.entrySet()) {
               this.addCopies(entry.getElement(), entry.getCount());
            }
         }

         return this;
      }
   }

   @Override
   public ImmutableMultisetBuilder<E> addAll(Iterator<? extends E> elements) {
      super.addAll(elements);
      return this;
   }

   @NullableDecl
   public static <T> CompactHashMap<T> unwrapMultiset(Iterable<T> multiset) {
      // Returns null for any other Iterable, which sends addAll to the entrySet path.
      return multiset instanceof RegularImmutableSet ? ((RegularImmutableSet)multiset).elements : (multiset instanceof MapBasedMultiset ? ((MapBasedMultiset)multiset).map : null);
   }

   @Override
   public CountedElementSet<E> build() {
      // An empty builder returns CountedElementSet.empty() without setting isBuilt, so a later add
      // needs no copy.
      if (this.contents.size() == 0) {
         return CountedElementSet.empty();
      } else {
         if (this.isTracking) {
            this.contents = new CompactHashMap<>(this.contents);
            this.isTracking = false;
         }

         // The next mutation sees this flag and copies contents before changing it.
         this.isBuilt = true;
         return new RegularImmutableSet<>(this.contents);
      }
   }
}
