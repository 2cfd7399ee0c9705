package app.util;

import java.io.Serializable;

/** The serialized form of an immutable map's entry set: the map; read back as its entry set. */
public final class EntrySetSerialized<K, V> implements Serializable {
    private static final long serialVersionUID = 0;

    public final ImmutableMap<K, V> map;

    public EntrySetSerialized(ImmutableMap<K, V> map) {
        this.map = map;
    }

    public Object readResolve() {
        return map.entrySet();
    }
}
