/*
 * Implements an insertion-ordered hash set that stores elements densely in parallel arrays and
 * chains collisions through packed int entries. Once a chain grows too long, it falls back to a
 * LinkedHashSet. Storage is allocated lazily on the first add; until then modCount holds the
 * expected size, and afterwards it packs the table's bit width with a modification counter.
 * Removal fills the hole with the last entry to keep the arrays dense.
 */
package app.util;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class WCr<E> extends AbstractSet<E> implements Serializable {
   public static final double TINY_EPSILON = 0.001;
   /**
    * Matches the chain-length limit that add checks as the literal 9 before switching to the
    * LinkedHashSet backend.
    */
   public static final int MAX_HASH_CHAIN = 9;
   @NullableDecl
   public transient Object table;
   @NullableDecl
   public transient int[] entries;
   @NullableDecl
   public transient Object[] elements;
   /**
    * Before allocation this is the expected capacity. After it, the low five bits give the table's
    * bit width and the higher bits count modifications in steps of 32.
    */
   public transient int modCount;
   /**
    * Element count in array mode only; size() delegates to the backing set in set mode.
    */
   public transient int size;

   /**
    * Returns the packed field, so the value changes on mutations and also on table resizes.
    */
   public static int getModCount(WCr<?> set) {
      return set.modCount;
   }

   public static <E> WCr<E> create() {
      return new WCr<>();
   }

   public static <E> WCr<E> copyOf(Collection<? extends E> collection) {
      // Sized for the whole collection up front, so adding it does not grow the entry arrays.
      WCr<E> set = createWithExpectedSize(collection.size());
      set.addAll(collection);
      return set;
   }

   @SafeVarargs
   public static <E> WCr<E> of(E... values) {
      WCr<E> set = createWithExpectedSize(values.length);
      Collections.addAll(set, values);
      return set;
   }

   public static <E> WCr<E> createWithExpectedSize(int expectedSize) {
      return new WCr<>(expectedSize);
   }

   public WCr() {
      // The default expected size is 3.
      this.init(3);
   }

   public WCr(int expectedSize) {
      this.init(expectedSize);
   }

   /**
    * Validates and records the expected size without allocating anything; allocateTable reads it
    * back later. A negative size fails the Preconditions6 check.
    */
   public void init(int expectedSize) {
      boolean valid = expectedSize >= 0;
      // decode the error message
      short key = (short)(RandomBits.getSeed() ^ 0xffffead1);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int length = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharCodec codec = CharCodec.of(codePoint);
         codePoints[length] = codec.fromValue((key ^ length) + codec.toValue(codePoint));
         length++;
      }

      Preconditions6.checkArgument(valid, new String(codePoints, 0, length));
      // The expected size is stored in modCount through ByteAssembler.clamp with bounds 1 and
      // 1073741823 (2^30-1).
      this.modCount = ByteAssembler.clamp(expectedSize, 1, 1073741823);
   }

   public boolean isTableAbsent() {
      return this.table == null;
   }

   /**
    * Runs only while table is null, as enforced by Preconditions6.checkState. It sizes the bucket
    * table with HashTableOps.tableSizeFor and makes the entry arrays exactly the expected size.
    */
   public int allocateTable() {
      boolean absent = this.isTableAbsent();
      // decode the error message
      short key = (short)(RandomBits.getSeed() ^ 0xffffe734);
      short step = (short)(RandomBits.getSeed() ^ 0xffffab9f);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int length = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharCodec codec = CharCodec.of(codePoint);
         int value = codec.toValue(codePoint);
         short[] keys = KeyTable.values;
         codePoints[length] = codec.fromValue((keys[length % keys.length] ^ key + key + length * step) + value);
         length++;
      }

      Preconditions6.checkState(absent, new String(codePoints, 0, length));
      // Read before setTableMask, because that call overwrites the low bits of modCount.
      int expectedSize = this.modCount;
      int tableSize = HashTableOps.tableSizeFor(expectedSize);
      this.table = HashTableOps.newTable(tableSize);
      this.setTableMask(tableSize - 1);
      this.entries = new int[expectedSize];
      this.elements = new Object[expectedSize];
      return expectedSize;
   }

   @NullableDecl
   public Set<E> backingSet() {
      Object current = this.table;
      // Only convertToSetBackend stores a Set in table, so a non-null result means set mode.
      return current instanceof Set ? (Set<E>)current : null;
   }

   private Set<E> newLinkedHashSet(int capacity) {
      return new LinkedHashSet<>(capacity, 1.0F);
   }

   /**
    * Copies the elements in index order into a LinkedHashSet with load factor 1.0 and capacity
    * tableMask()+1, which keeps iteration order. It then drops the arrays, and from here on every
    * operation delegates to that set.
    */
   public Set<E> convertToSetBackend() {
      Set<E> set = this.newLinkedHashSet(this.tableMask() + 1);

      for (int index = this.firstEntryIndex(); index >= 0; index = this.nextEntryIndex(index)) {
         set.add((E)this.elements[index]);
      }

      this.table = set;
      this.entries = null;
      this.elements = null;
      this.incrementModCount();
      return set;
   }

   public boolean isUsingSetBackend() {
      return this.backingSet() != null;
   }

   private void setTableMask(int mask) {
      // Example: mask 7 has 3 significant bits, so 3 goes into the low five bits and tableMask()
      // returns (1<<3)-1 = 7 again.
      int bits = 32 - Integer.numberOfLeadingZeros(mask);
      this.modCount = HashTableOps.combine(this.modCount, bits, 31);
   }

   private int tableMask() {
      return (1 << (this.modCount & 31)) - 1;
   }

   public void incrementModCount() {
      // Adding 32 leaves the low five mask bits untouched.
      this.modCount += 32;
   }

   @Override
   public boolean add(@NullableDecl E element) {
      if (this.isTableAbsent()) {
         this.allocateTable();
      }

      // After conversion all elements live in the set and the arrays are null.
      Set<E> set = this.backingSet();
      if (set != null) {
         return set.add(element);
      } else {
         int[] entries = this.entries;
         Object[] elements = this.elements;
         int size = this.size;
         int newSize = size + 1;
         int hash = HashUtil.spreadHash(element);
         int mask = this.tableMask();
         int bucket = hash & mask;
         int entryIndex = HashTableOps.get(this.table, bucket);
         // For an empty bucket, the new entry becomes its head. If the element count would exceed
         // the mask, resizeTable rehashes instead and places the new entry itself; with mask 7,
         // adding an 8th element grows the table.
         if (entryIndex == 0) {
            if (newSize > mask) {
               mask = this.resizeTable(mask, HashTableOps.grownCapacity(mask), hash, size);
            } else {
               HashTableOps.set(this.table, bucket, newSize);
            }
         } else {
            // The stored hash bits are compared first, so equals runs only on likely matches.
            int hashPrefix = HashTableOps.hashPrefix(hash, mask);
            int chainLength = 0;

            while (true) {
               int index = entryIndex - 1;
               int entry = entries[index];
               if (HashTableOps.hashPrefix(entry, mask) == hashPrefix && EqualityUtil.equal(element, elements[index])) {
                  // A duplicate returns false and changes nothing, including modCount.
                  return false;
               }

               int next = HashTableOps.next(entry, mask);
               ++chainLength;
               if (next != 0) {
                  entryIndex = next;
                  continue;
               }

               // After nine entries in the chain with no match, the set switches to the
               // LinkedHashSet backend and adds there; the conversion bumps modCount.
               if (chainLength >= 9) {
                  return this.convertToSetBackend().add(element);
               }

               if (newSize > mask) {
                  mask = this.resizeTable(mask, HashTableOps.grownCapacity(mask), hash, size);
               } else {
                  // Links the new entry, whose 1-based index is newSize, after the chain's tail.
                  entries[index] = HashTableOps.combine(entry, newSize, mask);
               }
               break;
            }
         }

         // The arrays grow before the write at index size. setEntry stores the hash with next 0,
         // so the new entry ends its chain.
         this.ensureCapacity(newSize);
         this.setEntry(size, element, hash, mask);
         this.size = newSize;
         this.incrementModCount();
         return true;
      }
   }

   public void setEntry(int index, @NullableDecl E element, int hash, int mask) {
      this.entries[index] = HashTableOps.combine(hash, 0, mask);
      this.elements[index] = element;
   }

   private void ensureCapacity(int required) {
      int length = this.entries.length;
      if (required > length) {
         // Grows by about half, forces the length odd and caps it at 2^30-1. Example: length 4
         // gives max(1,2)+4 = 6, and OR 1 makes 7; length 0 gives 1.
         int newLength = Math.min(1073741823, Math.max(1, length >>> 1) + length | 1);
         if (newLength != length) {
            this.resizeEntries(newLength);
         }
      }

   }

   public void resizeEntries(int newLength) {
      this.entries = Arrays.copyOf(this.entries, newLength);
      this.elements = Arrays.copyOf(this.elements, newLength);
   }

   /**
    * Builds a table of newCapacity buckets and seeds it with the pending entry at
    * targetEntryIndex, where 0 means none, as trimToSize passes. It then relinks every old entry
    * and returns the new mask that add uses for its pending entry.
    */
   private int resizeTable(int oldMask, int newCapacity, int targetHash, int targetEntryIndex) {
      Object newTable = HashTableOps.newTable(newCapacity);
      int newMask = newCapacity - 1;
      if (targetEntryIndex != 0) {
         HashTableOps.set(newTable, targetHash & newMask, targetEntryIndex + 1);
      }

      Object oldTable = this.table;
      int[] entries = this.entries;

      // rehash every chain of the old table into the new one
      for (int bucket = 0; bucket <= oldMask; ++bucket) {
         int entry;
         // The loop advances with the local copy of the old entry, because entries[index] is
         // rewritten with the new link inside the body.
         for (int entryIndex = HashTableOps.get(oldTable, bucket); entryIndex != 0; entryIndex = HashTableOps.next(entry, oldMask)) {
            int index = entryIndex - 1;
            entry = entries[index];
            // The entry keeps only the hash's upper bits; OR-ing in the old bucket number restores
            // the bits the old mask dropped. Each entry is then pushed onto the front of its new
            // bucket's chain.
            int hash = HashTableOps.hashPrefix(entry, oldMask) | bucket;
            int newBucket = hash & newMask;
            int newNext = HashTableOps.get(newTable, newBucket);
            HashTableOps.set(newTable, newBucket, entryIndex);
            entries[index] = HashTableOps.combine(hash, newNext, newMask);
         }
      }

      this.table = newTable;
      this.setTableMask(newMask);
      return newMask;
   }

   @Override
   public boolean contains(@NullableDecl Object element) {
      if (this.isTableAbsent()) {
         return false;
      } else {
         Set<E> set = this.backingSet();
         if (set != null) {
            return set.contains(element);
         } else {
            int hash = HashUtil.spreadHash(element);
            int mask = this.tableMask();
            int entryIndex = HashTableOps.get(this.table, hash & mask);
            if (entryIndex == 0) {
               return false;
            } else {
               // The chain walk mirrors add: stored hash bits are matched first, then equals.
               int hashPrefix = HashTableOps.hashPrefix(hash, mask);

               do {
                  int index = entryIndex - 1;
                  int entry = this.entries[index];
                  if (HashTableOps.hashPrefix(entry, mask) == hashPrefix && EqualityUtil.equal(element, this.elements[index])) {
                     return true;
                  }

                  entryIndex = HashTableOps.next(entry, mask);
               } while (entryIndex != 0);

               return false;
            }
         }
      }
   }

   @Override
   public boolean remove(@NullableDecl Object element) {
      if (this.isTableAbsent()) {
         return false;
      } else {
         Set<E> set = this.backingSet();
         if (set != null) {
            return set.remove(element);
         } else {
            int mask = this.tableMask();
            // On a match, the returned value is the 0-based slot, which removeEntryAt then
            // compacts.
            int index = HashTableOps.removeEntry(element, null, mask, this.table, this.entries, this.elements, null);
            if (index == -1) {
               return false;
            } else {
               // Runs before size is decremented, because removeEntryAt uses size() to find the
               // last entry.
               this.removeEntryAt(index, mask);
               --this.size;
               this.incrementModCount();
               return true;
            }
         }
      }
   }

   // Moves the last entry into the freed slot and relinks the chain that pointed to it.
   public void removeEntryAt(int index, int mask) {
      // Example: with size 5, removing index 1 moves the element at index 4 into slot 1, and the
      // link that held 1-based 5 becomes 2.
      int lastIndex = this.size() - 1;
      if (index < lastIndex) {
         Object[] elements = this.elements;
         Object moved = elements[index] = elements[lastIndex];
         elements[lastIndex] = null;
         int[] entries = this.entries;
         entries[index] = entries[lastIndex];
         entries[lastIndex] = 0;
         // The moved element is rehashed to find which bucket chain points at its old slot.
         int bucket = HashUtil.spreadHash(moved) & mask;
         int entryIndex = HashTableOps.get(this.table, bucket);
         int lastEntryIndex = lastIndex + 1;
         // Either the bucket head or a predecessor's next link holds lastIndex+1, and that
         // reference is rewritten to index+1.
         if (entryIndex == lastEntryIndex) {
            HashTableOps.set(this.table, bucket, index + 1);
         } else {
            while (true) {
               int previous = entryIndex - 1;
               int entry = entries[previous];
               int next = HashTableOps.next(entry, mask);
               if (next == lastEntryIndex) {
                  entries[previous] = HashTableOps.combine(entry, index + 1, mask);
                  break;
               }

               entryIndex = next;
            }
         }
      } else {
         // When the freed slot is the last one, it is simply cleared and no other entry moves.
         this.elements[index] = null;
         this.entries[index] = 0;
      }

   }

   public int firstEntryIndex() {
      return this.isEmpty() ? -1 : 0;
   }

   public int nextEntryIndex(int index) {
      int next = index + 1;
      // Iteration goes by dense index and ends with -1 once size is reached.
      return next >= this.size ? -1 : next;
   }

   /**
    * Because removeEntryAt fills a freed slot with the last entry, stepping back one after a
    * removal lets a forward walk visit the moved entry.
    */
   public int previousIndex(int index, int removedIndex) {
      return index - 1;
   }

   @Override
   public Iterator<E> iterator() {
      Set<E> set = this.backingSet();
      return set != null ? set.iterator() : new CollectionIterator2(this);
   }

   @Override
   public int size() {
      Set<E> set = this.backingSet();
      return set != null ? set.size() : this.size;
   }

   @Override
   public boolean isEmpty() {
      return this.size() == 0;
   }

   @Override
   public Object[] toArray() {
      if (this.isTableAbsent()) {
         return new Object[0];
      } else {
         Set<E> set = this.backingSet();
         // Copies only the first size slots, in index order.
         return set != null ? set.toArray() : Arrays.copyOf(this.elements, this.size);
      }
   }

   @Override
   public <T> T[] toArray(T[] array) {
      if (this.isTableAbsent()) {
         // With no table, marks the slot after the last element with null, as
         // Collection.toArray(T[]) asks, and returns the caller's array.
         if (array.length > 0) {
            array[0] = null;
         }

         return array;
      } else {
         Set<E> set = this.backingSet();
         return set != null ? set.toArray(array) : ArrayUtil.copyInto(this.elements, 0, this.size, array);
      }
   }

   /**
    * Set mode rebuilds the LinkedHashSet at the current size. Array mode shrinks entries and
    * elements to exactly size. It then rebuilds the table smaller, with no pending entry, when
    * tableSizeFor(size) is below the current mask.
    */
   public void trimToSize() {
      if (!this.isTableAbsent()) {
         Set<E> set = this.backingSet();
         if (set != null) {
            Set<E> trimmed = this.newLinkedHashSet(this.size());
            trimmed.addAll(set);
            this.table = trimmed;
         } else {
            int size = this.size;
            if (size < this.entries.length) {
               this.resizeEntries(size);
            }

            int tableSize = HashTableOps.tableSizeFor(size);
            int mask = this.tableMask();
            if (tableSize < mask) {
               this.resizeTable(mask, tableSize, 0, 0);
            }
         }
      }

   }

   @Override
   public void clear() {
      if (!this.isTableAbsent()) {
         this.incrementModCount();
         Set<E> set = this.backingSet();
         if (set != null) {
            // Set mode drops back to unallocated array mode. modCount again holds an expected
            // size, clamped with bounds 3 and 2^30-1, and the next add allocates fresh arrays.
            this.modCount = ByteAssembler.clamp(this.size(), 3, 1073741823);
            set.clear();
            this.table = null;
            this.size = 0;
         } else {
            // Array mode keeps the allocated arrays and table size and clears only the used slots.
            Arrays.fill(this.elements, 0, this.size, null);
            HashTableOps.clearTable(this.table);
            Arrays.fill(this.entries, 0, this.size, 0);
            this.size = 0;
         }
      }

   }

   /**
    * Writes the count, then each element in iteration order; the transient table and arrays are
    * rebuilt on read.
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      stream.defaultWriteObject();
      stream.writeInt(this.size());
      Iterator<E> iterator = this.iterator();

      while (iterator.hasNext()) {
         E element = iterator.next();
         stream.writeObject(element);
      }

   }

   /**
    * Rebuilds through init and add, so the table layout is recomputed from the elements. A
    * negative count fails with InvalidObjectException, whose message ends with the count.
    */
   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      int count = stream.readInt();
      if (count >= 0) {
         this.init(count);

         for (int i = 0; i < count; ++i) {
            this.add((E)stream.readObject());
         }

      } else {
         StringBuilder builder = new StringBuilder(25);
         // decode the error message
         short key = (short)(RandomBits.getSeed() ^ 0xffffbc14);
         int[] codePoints = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int length = 0;
         while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[length] = codec.fromValue(key + length + codec.toValue(codePoint));
            length++;
         }

         String message = builder.append(new String(codePoints, 0, length)).append(count).toString();
         throw new InvalidObjectException(message);
      }
   }
}
