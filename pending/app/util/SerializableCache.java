/*
 * Holds the settings of a concurrent map (key and value strength, key and value equivalence,
 * concurrency level) alongside a transient delegate map that all map calls are forwarded to.
 * Writing sends the entry count first, then each key and value, then a null. Reading is split:
 * deserializeBuilder consumes the count and returns a builder seeded with the stored settings, and
 * readEntries then puts pairs into the delegate. The two reads must run in that order, and the
 * delegate must already be set when readEntries runs.
 */
package app.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/**
 * Serializable concurrent map base that writes its entries as key/value pairs followed by a null
 * terminator.
 */
public abstract class SerializableCache<K, V> extends ForwardingConcurrentMap<K, V>
        implements Serializable {
    public static final long SERIAL_VERSION = 3L;
    public final CacheStrength keyStrength;
    public final CacheStrength valueStrength;
    public final Equivalence<Object> keyEquivalence;
    public final Equivalence<Object> valueEquivalence;
    public final int concurrencyLevel;
    /**
     * Transient, so default serialization skips it; the entries travel through writeEntries
     * instead, and after reading this field must be reassigned before readEntries puts anything
     * into it.
     */
    public transient ConcurrentMap<K, V> delegate;

    public SerializableCache(
            CacheStrength keyStrength,
            CacheStrength valueStrength,
            Equivalence<Object> keyEquivalence,
            Equivalence<Object> valueEquivalence,
            int concurrencyLevel,
            ConcurrentMap<K, V> delegate) {
        this.keyStrength = keyStrength;
        this.valueStrength = valueStrength;
        this.keyEquivalence = keyEquivalence;
        this.valueEquivalence = valueEquivalence;
        this.concurrencyLevel = concurrencyLevel;
        this.delegate = delegate;
    }

    @Override
    public ConcurrentMap<K, V> delegate() {
        return delegate;
    }

    public void writeEntries(ObjectOutputStream out) throws IOException {
        out.writeInt(delegate.size());
        for (Map.Entry<K, V> entry : delegate.entrySet()) {
            out.writeObject(entry.getKey());
            out.writeObject(entry.getValue());
        }
        // The null marks the end for readEntries, which never reads the count; for a two-entry map
        // the stream holds 2, k1, v1, k2, v2, null.
        out.writeObject(null); // terminate entries
    }

    /**
     * Reads the count that writeEntries wrote first and uses it as the builder's initial capacity.
     */
    public MapBuilder deserializeBuilder(ObjectInputStream in) throws IOException {
        int size = in.readInt();
        return new MapBuilder()
                .initialCapacity(size)
                .setKeyStrength(keyStrength)
                .setValueStrength(valueStrength)
                .keyEquivalence(keyEquivalence)
                .concurrencyLevel(concurrencyLevel);
    }

    public void readEntries(ObjectInputStream in) throws IOException, ClassNotFoundException {
        while (true) {
            K key = (K) in.readObject();
            // Reading stops at the first null key, so entries after it are not read.
            if (key == null) {
                break; // terminator
            }
            V value = (V) in.readObject();
            delegate.put(key, value);
        }
    }
}
