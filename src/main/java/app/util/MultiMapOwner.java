package app.util;

import java.util.Collection;
import java.util.Map;

/**
 * Holds the backing map of a map-based multimap (each key to its non-empty collection of values) and the
 * number of its key-value pairs, which the wrapped value collections keep up to date as they change.
 */
public abstract class MultiMapOwner<K, V> {
    public transient Map<K, Collection<V>> map;
    public transient int totalSize;

    public MultiMapOwner(Map<K, Collection<V>> map) {
        Preconditions6.checkArgument(map.isEmpty());
        this.map = map;
    }

    /** Takes a filled map, as after deserialization, and counts its pairs; every collection must hold values. */
    @SuppressWarnings("unchecked")
    public final void setMap(Map map) {
        this.map = map;
        this.totalSize = 0;
        for (Collection<V> values : this.map.values()) {
            Preconditions6.checkArgument(!values.isEmpty());
            this.totalSize += values.size();
        }
    }

    public Map<K, Collection<V>> backingMap() {
        return this.map;
    }

    public static Map getMap(MultiMapOwner owner) {
        return owner.map;
    }

    public static void incrementSize(MultiMapOwner owner) {
        owner.totalSize++;
    }

    public static void decrementSize(MultiMapOwner owner) {
        owner.totalSize--;
    }

    public static void adjustSize(MultiMapOwner owner, int delta) {
        owner.totalSize += delta;
    }

    public static void removeSize(MultiMapOwner owner, int count) {
        owner.totalSize -= count;
    }
}
