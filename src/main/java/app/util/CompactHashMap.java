/*
 * Maps keys to int values with hash chains kept in arrays rather than node objects. Live entries
 * sit densely at positions 0 to size-1 in the parallel keys, values and entries arrays; each
 * entries slot packs the key's hash in the upper 32 bits and the next position in its chain in the
 * lower 32. table holds the first position of each bucket's chain, and UNSET ends a chain or marks
 * an empty bucket. put appends, removal moves the last entry into the hole, and iteration walks
 * positions in order.
 */
package app.util;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class CompactHashMap<K> {
    public static <K> CompactHashMap<K> create() {
        return new CompactHashMap<>();
    }

    public static <K> CompactHashMap<K> create(final int expectedSize) {
        return new CompactHashMap<>(expectedSize);
    }

    /**
     * -1 serves as the empty-bucket mark, the chain terminator and the not-found result of indexOf
     * and firstEntryIndex.
     */
    public static final int UNSET = -1;

    public transient long[] entries;

    public transient Object[] keys;

    public transient int[] values;

    /**
     * mask() uses length-1 as a bit mask, which spreads hashes over every bucket only when the
     * length is a power of two; resizeTable is always handed doubled or power-of-two sizes.
     */
    public transient int[] table;
    public transient int size;

    /**
     * Counts structural changes: new keys, removals and clear; overwriting a value in put or
     * setValue leaves it unchanged.
     */
    public transient int modCount;

    public static final float DEFAULT_LOAD_FACTOR = 1.0f;

    public transient float loadFactor;
    /**
     * Once the position of a newly added entry reaches this, put doubles the table.
     */
    public transient int threshold;

    public static final int DEFAULT_SIZE = 3;

    public static final int MAX_SIZE = 1 << 30;

    public CompactHashMap() {
        init(DEFAULT_SIZE, DEFAULT_LOAD_FACTOR);
    }

    public CompactHashMap(final int expectedSize, float loadFactor) {
        init(expectedSize, loadFactor);
    }

    public CompactHashMap(final int expectedSize) {
        this(expectedSize, DEFAULT_LOAD_FACTOR);
    }

    /**
     * Copies by re-inserting each entry in the source's position order, so every value goes
     * through put's checks again.
     */
    public CompactHashMap(CompactHashMap< ? extends K> map) {
        init(map.size(), DEFAULT_LOAD_FACTOR);
        for (int i = map.firstEntryIndex(); i != UNSET; i = map.nextEntryIndex(i)) {
            put(map.getKey(i), map.getValue(i));
        }
    }

    public void init(int expectedSize, float loadFactor) {
        short first = (short) (KeyProviderC.getSeed() ^ 0xffffae7b);
        short second = (short) (KeyProviderC.getSeed() ^ 0xffffa6c2);
        // decode the size error message
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int count = 0;
        while (cursor.hasNext()) {
            int code = cursor.next();
            CharCodec codec = CharCodec.of(code);
            codes[count] = codec.fromValue(codec.toValue(code) - (first + count) + second);
            count++;
        }
        // Negative expected sizes and non-positive load factors are rejected before any array is
        // allocated.
        Checks.checkArgument(expectedSize >= 0, new String(codes, 0, count));
        Checks.checkArgument(loadFactor > 0, MaskedText.unmask("", (short) (FactorSeed.getSeed() ^ 0x3ba)));
        int buckets = HashUtil.tableSize(expectedSize, loadFactor);
        this.table = newIntTable(buckets);
        this.loadFactor = loadFactor;
        // Entry arrays start at exactly expectedSize slots, which may be zero; ensureEntryCapacity
        // grows them from there.
        this.keys = new Object[expectedSize];
        this.values = new int[expectedSize];
        this.entries = newLongTable(expectedSize);
        // Example: 4 buckets at load factor 0.75 give threshold 3; Math.max keeps it at least 1
        // for very small factors.
        this.threshold = Math.max(1, (int) (buckets * loadFactor));
    }

    public static int[] newIntTable(int size) {
        int[] ints = new int[size];
        Arrays.fill(ints, UNSET);
        return ints;
    }

    public static long[] newLongTable(int size) {
        long[] longs = new long[size];
        // Filling with -1L makes both packed halves read as -1, so an unused slot has hash -1 and
        // no successor.
        Arrays.fill(longs, UNSET);
        return longs;
    }

    /**
     * The lower 32 bits hold the next position; HASH_MASK keeps the upper 32 bits that hold the
     * hash.
     */
    public static final long NEXT_MASK = (1L << 32) - 1;
    public static final long HASH_MASK = ~NEXT_MASK;

    private int mask() {
        return table.length - 1;
    }

    /**
     * Returns -1 when empty so an iteration loop like the copy constructor's ends at once;
     * nextEntryIndex returns UNSET after position size-1.
     */
    public int firstEntryIndex() {
        return size == 0 ? -1 : 0;
    }

    public int nextEntryIndex(int entryIndex) {
        return (entryIndex + 1 < size) ? entryIndex + 1 : UNSET;
    }

    public int decrementIndex(int index, int offset) {
        return index - 1;
    }

    public int size() {
        return size;
    }

    public K getKey(int entryIndex) {
        Checks.checkIndex(entryIndex, size);
        return (K) keys[entryIndex];
    }

    public int getValue(int entryIndex) {
        Checks.checkIndex(entryIndex, size);
        return values[entryIndex];
    }

    /**
     * Writes in place after a bounds check, without put's value check and without touching
     * modCount.
     */
    public void setValue(int entryIndex, int newValue) {
        Checks.checkIndex(entryIndex, size);
        values[entryIndex] = newValue;
    }

    public MultisetEntry<K> entryView(int entryIndex) {
        Checks.checkIndex(entryIndex, size);
        return new CountedEntry(this, entryIndex);
    }

    /**
     * Grows entry arrays to exactly minCapacity, then the table when minCapacity reaches
     * threshold. Example: minCapacity 10 gives highestOneBit(9) = 8, doubled to 16 buckets;
     * minCapacity 1 gives 0, raised to 2 by Math.max.
     */
    public void ensureCapacity(int minCapacity) {
        if (minCapacity > entries.length) {
            resizeEntries(minCapacity);
        }
        if (minCapacity >= threshold) {
            resizeTable(Math.max(2, Integer.highestOneBit(minCapacity - 1) << 1));
        }
    }

    /**
     * Returns the previous value when the key is found, leaving size and modCount alone, or 0
     * after appending a new entry at position size. The new position is linked as a bucket head or
     * after the chain's tail before the arrays are grown and written, and size is raised only
     * afterwards.
     */
    public int put(@NullableDecl K key, int value) {
        ArgumentChecks.checkPositive(value, ScrambledText.unmask("", (short) (CheckSeed.getSeed() ^ 0x74ea)));
        long[] entries = this.entries;
        Object[] keys = this.keys;
        int[] values = this.values;
        int hash = HashUtil.hashOf(key);
        int tableIndex = hash & mask();
        int newEntryIndex = this.size;
        int next = table[tableIndex];
        if (next == UNSET) {
            table[tableIndex] = newEntryIndex;
        } else {
            int entryIndex;
            while (true) {
                entryIndex = next;
                long oldEntry = entries[entryIndex];
                if (getHash(oldEntry) == hash && EqualityUtil.equal(key, keys[entryIndex])) {
                    int oldValue = values[entryIndex];
                    values[entryIndex] = value;
                    return oldValue;
                }
                next = getNext(oldEntry);
                if (next == UNSET) {
                    // Appending at the tail keeps the order of earlier chain members; the new
                    // slot's own next is set to UNSET later by insertEntry.
                    entries[entryIndex] = swapNext(oldEntry, newEntryIndex);
                    break;
                }
            }
        }
        if (newEntryIndex == Integer.MAX_VALUE) {
            short seed = (short) (LimitSeed.getSeed() ^ 0xffffdbe4);
            // decode the overflow error message
            int[] codes = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int count = 0;
            while (cursor.hasNext()) {
                int code = cursor.next();
                CharCodec codec = CharCodec.of(code);
                int decoded = codec.toValue(code);
                short[] xorKeys = XorKeys.values;
                codes[count] = codec.fromValue(decoded - (xorKeys[count % xorKeys.length] ^ seed + count));
                count++;
            }
            throw new IllegalStateException(new String(codes, 0, count));
        }
        int newSize = newEntryIndex + 1;
        // Growth must come before insertEntry, which writes position newEntryIndex directly into
        // all three arrays.
        ensureEntryCapacity(newSize);
        insertEntry(newEntryIndex, key, value, hash);
        this.size = newSize;
        // Compares the pre-increment position, so with threshold 4 the fifth new key, at position
        // 4, doubles the table.
        if (newEntryIndex >= this.threshold) {
            resizeTable(2 * table.length);
        }
        this.modCount++;
        return 0;
    }

    public void insertEntry(int entryIndex, @NullableDecl K key, int value, int hash) {
        // hash in the upper 32 bits, next index (unset) in the lower 32 bits
        this.entries[entryIndex] = ((long) hash << 32) | (NEXT_MASK & UNSET);
        this.keys[entryIndex] = key;
        this.values[entryIndex] = value;
    }

    /**
     * Grows by half the current length, at least one: 0 becomes 1, 3 becomes 4, 4 becomes 6. One
     * step is enough because put needs only one more slot at a time.
     */
    private void ensureEntryCapacity(int minCapacity) {
        int entriesSize = entries.length;

        if (minCapacity > entriesSize) {
            int newCapacity = entriesSize + Math.max(1, entriesSize >>> 1);
            // An int overflow in the sum shows up as a negative value and is clamped to
            // Integer.MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            // When the length is already Integer.MAX_VALUE the new capacity equals it and no copy
            // is made.
            if (newCapacity != entriesSize) {
                resizeEntries(newCapacity);
            }
        }
    }

    /**
     * Arrays.copyOf pads keys with null and values with 0, but entries must be padded with UNSET
     * explicitly so new slots read as unused; a smaller capacity truncates all three arrays.
     */
    public void resizeEntries(int newCapacity) {
        this.keys = Arrays.copyOf(keys, newCapacity);
        this.values = Arrays.copyOf(values, newCapacity);
        long[] entries = this.entries;
        int oldCapacity = entries.length;
        entries = Arrays.copyOf(this.entries, newCapacity);
        if (newCapacity > oldCapacity) {
            Arrays.fill(entries, oldCapacity, newCapacity, UNSET);
        }
        this.entries = entries;
    }

    /**
     * Rebuilds every chain from the stored hashes instead of rehashing keys. Each entry is pushed
     * onto the head of its new bucket, so chain order reverses relative to position order, and the
     * next halves of entries are rewritten in place.
     */
    private void resizeTable(int newCapacity) {

        // At MAX_SIZE buckets the table stops growing and threshold is raised to Integer.MAX_VALUE
        // so put stops asking for resizes.
        if (table.length >= MAX_SIZE) {
            threshold = Integer.MAX_VALUE;
            return;
        }

        // Example: 8 buckets at load factor 1.0 give threshold 9.
        int newThreshold = 1 + (int) (newCapacity * loadFactor);
        int[] newTable = newIntTable(newCapacity);
        long[] entries = this.entries;

        int mask = newTable.length - 1;
        for (int i = 0; i < size; i++) {
            long oldEntry = entries[i];
            int hash = getHash(oldEntry);
            int tableIndex = hash & mask;
            int next = newTable[tableIndex];
            newTable[tableIndex] = i;
            entries[i] = ((long) hash << 32) | (NEXT_MASK & next);
        }

        this.threshold = newThreshold;
        this.table = newTable;
    }

    /**
     * Compares the stored hash first, so keys with different hashes never reach
     * EqualityUtil.equal; returns -1 when the chain ends without a match.
     */
    public int indexOf(@NullableDecl Object key) {
        int hash = HashUtil.hashOf(key);
        int next = table[hash & mask()];
        while (next != UNSET) {
            long entry = entries[next];
            if (getHash(entry) == hash && EqualityUtil.equal(key, keys[next])) {
                return next;
            }
            next = getNext(entry);
        }
        return -1;
    }

    public boolean containsKey(@NullableDecl Object key) {
        return indexOf(key) != -1;
    }

    /**
     * An absent key and a key mapped to 0 both yield 0; containsKey tells them apart.
     */
    public int get(@NullableDecl Object key) {
        int entryIndex = indexOf(key);
        return (entryIndex == -1) ? 0 : values[entryIndex];
    }

    public int remove(@NullableDecl Object key) {
        return removeEntry(key, HashUtil.hashOf(key));
    }

    /**
     * Unlinks the match by pointing the bucket head past it or splicing its predecessor's next,
     * then fills the hole. compactEntry reads size() - 1 as the last position, so it must run
     * before size is decremented. Returns the removed value, or 0 when the key is absent.
     */
    private int removeEntry(@NullableDecl Object key, int hash) {
        int tableIndex = hash & mask();
        int next = table[tableIndex];
        if (next == UNSET) {
            return 0;
        }

        int prevEntryIndex = -1;
        do {
            long entry = entries[next];
            if (getHash(entry) == hash && EqualityUtil.equal(key, keys[next])) {

                int oldValue = values[next];

                if (prevEntryIndex == -1) {

                    table[tableIndex] = getNext(entries[next]);
                } else {

                    entries[prevEntryIndex] = swapNext(entries[prevEntryIndex], getNext(entries[next]));
                }

                compactEntry(next);
                size--;
                modCount++;
                return oldValue;
            }

            prevEntryIndex = next;
            next = getNext(entry);
        } while (next != UNSET);
        return 0;
    }

    /**
     * Removes by the key and stored hash found at that position, so the entry is located again
     * through its chain.
     */
    public int removeIndex(int entryIndex) {
        return removeEntry(keys[entryIndex], getHash(entries[entryIndex]));
    }

    /**
     * Moves the last entry into the vacated position to keep entries dense. The moved entry keeps
     * its own next link, so only the one link that pointed at the last position needs redirecting:
     * its bucket head or its chain predecessor. Example: with size 5 and position 1 removed,
     * position 4 moves to 1 and whichever link held 4 now holds 1.
     */
    public void compactEntry(int removedEntryIndex) {

        int lastEntryIndex = size() - 1;
        if (removedEntryIndex < lastEntryIndex) {

            keys[removedEntryIndex] = keys[lastEntryIndex];
            values[removedEntryIndex] = values[lastEntryIndex];
            keys[lastEntryIndex] = null;
            values[lastEntryIndex] = 0;

            long movedEntry = entries[lastEntryIndex];
            entries[removedEntryIndex] = movedEntry;
            entries[lastEntryIndex] = UNSET;

            int previousKeyTableIndex = getHash(movedEntry) & mask();
            int previousKeyIndex = table[previousKeyTableIndex];
            if (previousKeyIndex == lastEntryIndex) {
                table[previousKeyTableIndex] = removedEntryIndex;
            } else {
                int entryIndex;
                // Walks the moved entry's bucket chain until it reaches the link that still points
                // at the old last position.
                do {
                    entryIndex = previousKeyIndex;
                    previousKeyIndex = getNext(entries[entryIndex]);
                } while (previousKeyIndex != lastEntryIndex);
                entries[entryIndex] = swapNext(entries[entryIndex], removedEntryIndex);
            }
        } else {
            keys[removedEntryIndex] = null;
            values[removedEntryIndex] = 0;
            entries[removedEntryIndex] = UNSET;
        }
    }

    /**
     * Keeps every array's capacity; only the first size keys and values need clearing, while table
     * and entries are reset in full.
     */
    public void clear() {

        this.modCount++;

        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, 0);
        Arrays.fill(table, UNSET);
        Arrays.fill(entries, UNSET);
        this.size = 0;
    }

    public static int getHash(long entry) {
        return (int) (entry >>> 32);
    }

    public static int getNext(long entry) {
        return (int) entry;
    }

    /**
     * Keeps the hash half and replaces the next half. The int newNext is sign-extended to long, so
     * NEXT_MASK is needed: UNSET becomes 0xFFFFFFFF in the low half, and getNext's int cast turns
     * that back into -1.
     */
    public static long swapNext(long entry, int newNext) {
        return (HASH_MASK & entry) | (NEXT_MASK & newNext);
    }
}
