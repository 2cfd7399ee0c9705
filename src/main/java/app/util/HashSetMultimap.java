/*
 * Multimap over a map from CollectionFactory.newMap, where createCollection supplies value sets
 * sized by expectedValuesPerKey. The constructors and factories differ only in sizing hints or an
 * initial copy of another multimap. The private state methods write the contents after the default
 * fields and rebuild the map when reading them back.
 */
package app.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Set;

public final class HashSetMultimap<K, V> extends BaseMultimap<K, V> {
    public static final int DEFAULT_VALUES_PER_KEY = 2;
    public static final long SERIAL_VERSION = 0L;
    /**
     * Transient, so readState resets it to the default instead of taking it from the stream.
     */
    public transient int expectedValuesPerKey;

    @Override
    public Set<V> createCollection() {
        return CollectionFactory.newSet(this.expectedValuesPerKey);
    }

    public HashSetMultimap(int expectedKeys, int expectedValuesPerKey) {
        super(CollectionFactory.newMap(expectedKeys));
        this.expectedValuesPerKey = DEFAULT_VALUES_PER_KEY;
        // Rejects a negative per-key size, while zero is allowed.
        Preconditions6.checkArgument(expectedValuesPerKey >= 0);
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    public HashSetMultimap(Multimap<? extends K, ? extends V> multimap) {
        // The backing map is sized to the source's distinct key count before putAll copies every
        // pair.
        super(CollectionFactory.newMap(multimap.keySet().size()));
        this.expectedValuesPerKey = DEFAULT_VALUES_PER_KEY;
        putAll(multimap);
    }

    public static <K, V> HashSetMultimap<K, V> create() {
        return new HashSetMultimap<>();
    }

    public static <K, V> HashSetMultimap<K, V> createWithSizes(int expectedKeys, int expectedValuesPerKey) {
        return new HashSetMultimap<>(expectedKeys, expectedValuesPerKey);
    }

    public static <K, V> HashSetMultimap<K, V> copyOf(Multimap<? extends K, ? extends V> multimap) {
        return new HashSetMultimap<>(multimap);
    }

    public HashSetMultimap() {
        this(12, DEFAULT_VALUES_PER_KEY);
    }

    // Not named writeObject/readObject, so Java serialization does not call these.
    private void writeState(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        RegistryEntryFactory.writeMultimap(this, stream);
    }

    private void readState(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        this.expectedValuesPerKey = DEFAULT_VALUES_PER_KEY;
        var keyCount = RegistryEntryFactory.readCount(stream);
        // keyCount only tells populateMultimap how many keys to read; the new map itself starts
        // with a size hint of 12.
        var map = CollectionFactory.newMap(12);
        setMap(map);
        RegistryEntryFactory.populateMultimap(this, stream, keyCount);
    }
}
