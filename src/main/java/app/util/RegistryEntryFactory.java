/*
 * Stores a multimap as a flat sequence: the key count, then for each key the key itself, its value
 * count and its values. A reader calls readCount first and passes its result to populateMultimap,
 * so the two reads must run in that order on the same stream.
 */
package app.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Map;

/** Writes a multimap to an object stream (its key count, then each key with its value count and values) and reads it back. */
public final class RegistryEntryFactory {

    private RegistryEntryFactory() {
    }

    /**
     * Example: if asMap lists a=[1,2] and then b=[3], the stream gets 2, a, 2, 1, 2, b, 1, 3.
     */
    public static <K, V> void writeMultimap(Multimap<K, V> multimap, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multimap.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(entry.getValue().size());
            for (V value : entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

    public static int readCount(ObjectInputStream stream) throws IOException {
        return stream.readInt();
    }

    @SuppressWarnings("unchecked")
    public static <K, V> void populateMultimap(Multimap<K, V> multimap, ObjectInputStream stream, int distinctKeys)
            throws IOException, ClassNotFoundException {
        for (int i = 0; i < distinctKeys; i++) {
            // The casts are unchecked, so a stream holding the wrong types fails only later, where
            // a value is used.
            Collection<V> values = multimap.get((K) stream.readObject());
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                values.add((V) stream.readObject());
            }
        }
    }
}
