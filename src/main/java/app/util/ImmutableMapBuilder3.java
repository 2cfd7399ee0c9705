/*
 * Builder for an immutable map. Keys and values are stored alternately in one flat array, with
 * entry i at slots 2i and 2i+1. Entries are appended by put, putAll and combine. If a value
 * comparator was set, build sorts the entries by value and then passes the count and the array to
 * HashedImmutableMap. The entriesUsed flag marks that the current array has been handed to a built
 * map, so a later sort first works on a copy.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@DoNotMock
public class ImmutableMapBuilder3<K, V> {
    @NullableDecl
    public Comparator<? super V> valueComparator;
    /**
     * Length is always at least twice the entry count; slots past size * 2 are unused.
     */
    public Object[] alternatingKeysAndValues;
    public int size;
    /**
     * True after build until the array is reallocated; sortEntries reads it to decide whether to
     * copy.
     */
    public boolean entriesUsed;

    public ImmutableMapBuilder3() {
        this(4);
    }

    public ImmutableMapBuilder3(int initialCapacity) {
        // The default of 4 entries gives 8 slots.
        this.alternatingKeysAndValues = new Object[initialCapacity * 2];
        this.size = 0;
        this.entriesUsed = false;
    }

    private void ensureCapacity(int minCapacity) {
        // Each entry needs two slots. With 4 entries in 8 slots, a fifth put asks for 10 and grows
        // the array.
        int newEntryLength = minCapacity * 2;
        Object[] objArr = this.alternatingKeysAndValues;
        if (newEntryLength > objArr.length) {
            this.alternatingKeysAndValues = Arrays.copyOf(objArr, ImmutableCollectionBuilder.expandedCapacity(objArr.length, newEntryLength));
            // The fresh array has not been handed to any built map, so the flag is cleared.
            this.entriesUsed = false;
        }
    }

    public ImmutableMapBuilder3<K, V> put(K key, V value) {
        // Capacity is ensured before the check, so a rejected pair may still have grown the array
        // but never raises size.
        ensureCapacity(this.size + 1);
        Preconditions3.requireNonNullEither(key, value);
        Object[] objArr = this.alternatingKeysAndValues;
        int i = this.size;
        // Key and value share one index: entry i occupies 2i and 2i+1.
        objArr[i * 2] = key;
        objArr[(i * 2) + 1] = value;
        this.size = i + 1;
        return this;
    }

    public ImmutableMapBuilder3<K, V> putEntry(Map.Entry<? extends K, ? extends V> entry) {
        return put(entry.getKey(), entry.getValue());
    }

    public ImmutableMapBuilder3<K, V> putAll(Map<? extends K, ? extends V> map) {
        return putAllEntries(map.entrySet());
    }

    public ImmutableMapBuilder3<K, V> putAllEntries(Iterable<? extends Map.Entry<? extends K, ? extends V>> entries) {
        // Only a Collection reports its size up front, so other iterables grow one entry at a
        // time.
        if (entries instanceof Collection) {
            ensureCapacity(this.size + ((Collection) entries).size());
        }
        for (Map.Entry<? extends K, ? extends V> entry : entries) {
            putEntry(entry);
        }
        return this;
    }

    public ImmutableMapBuilder3<K, V> orderEntriesByValue(Comparator<? super V> comparator) {
        // The comparator may be set once; a second call fails the state check.
        boolean notYetSet = this.valueComparator == null;
        short key = (short) (XorShiftState.seedValue() ^ -12638);
        short key2 = (short) (XorShiftState.seedValue() ^ -23588);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int num = 0;
        while (cursor.hasNext()) {
            int charLong = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(charLong);
            iArr[num] = decoder.decodeValue(decoder.encodeValue(charLong) - (key + num) + key2);
            num++;
        }
        Preconditions6.checkState(notYetSet, new String(iArr, 0, num));
        short key3 = (short) (KeyProviderC.getKey() ^ -10877);
        int[] iArr2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int num2 = 0;
        while (cursor2.hasNext()) {
            int charLong2 = cursor2.nextChar();
            CharDecoder decoder2 = CharDecoder.kindOf(charLong2);
            iArr2[num2] = decoder2.decodeValue(decoder2.encodeValue(charLong2) - (key3 + key3 + num2));
            num2++;
        }
        // A null comparator is rejected through checkNotNullWithMessage before it is stored.
        this.valueComparator = Preconditions6.checkNotNullWithMessage(comparator, new String(iArr2, 0, num2));
        return this;
    }

    public ImmutableMapBuilder3<K, V> combine(ImmutableMapBuilder3<K, V> other) {
        Preconditions6.checkNotNull(other);
        // Appends the other builder's size * 2 slots after this builder's entries; duplicate keys
        // are not checked here.
        ensureCapacity(this.size + other.size);
        System.arraycopy(other.alternatingKeysAndValues, 0, this.alternatingKeysAndValues, this.size * 2, other.size * 2);
        this.size += other.size;
        return this;
    }

    public ImmutableMap<K, V> build() {
        // Sorting happens before the flag is set, so the array given to this map is already in
        // final order.
        sortEntries();
        this.entriesUsed = true;
        return HashedImmutableMap.of(this.size, this.alternatingKeysAndValues);
    }

    /**
     * Does nothing without a comparator. Otherwise it orders entries by value and rewrites the
     * flat array in that order.
     */
    public void sortEntries() {
        if (this.valueComparator != null) {
            if (this.entriesUsed) {
                // After a previous build the array is copied, trimmed to size * 2, so sorting does
                // not reorder the array handed to that build.
                this.alternatingKeysAndValues = Arrays.copyOf(this.alternatingKeysAndValues, this.size * 2);
            }
            Map.Entry[] entryArr = new Map.Entry[this.size];
            int i = 0;
            while (true) {
                int i2 = this.size;
                if (i >= i2) {
                    // Arrays.sort on objects is stable, so equal values keep their insertion
                    // order. For example, (a,3),(b,1) becomes (b,1),(a,3).
                    Arrays.sort(entryArr, 0, i2, (Comparator) Ordering.from(this.valueComparator).onResultOf(EntryIterators.valueFunction()));
                    for (int i3 = 0; i3 < this.size; i3++) {
                        Object[] objArr = this.alternatingKeysAndValues;
                        int i4 = i3 * 2;
                        objArr[i4] = entryArr[i3].getKey();
                        this.alternatingKeysAndValues[i4 + 1] = entryArr[i3].getValue();
                    }
                    return;
                }
                Object[] objArr2 = this.alternatingKeysAndValues;
                // Wraps each key and value pair as an entry so that the pairs move together when
                // sorted.
                entryArr[i] = new AbstractMap.SimpleImmutableEntry(objArr2[i * 2], objArr2[(i * 2) + 1]);
                i++;
            }
        }
    }
}
