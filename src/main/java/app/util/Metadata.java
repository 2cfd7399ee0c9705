/*
 * Holds a map from typed keys to values behind one constructor, with lookups, a read-only key view
 * and builders seeded from it. Equality and hashing go by the entries alone, not by map type or
 * order.
 */
package app.util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** Immutable key/value attributes (of a transport, an address group, a stream or a call). */
public final class Metadata implements GroupAttributes, StreamAttributes, StreamKind, CallMetadata,
        CallAttributes, OutputAttributes {
    /**
     * DEFAULT and NONE below are this same object, so comparing any two of the three with == is
     * true.
     */
    public static final Metadata EMPTY = new Metadata(Collections.<TypedKey<?>, Object>emptyMap(), null);
    public static final Metadata DEFAULT = EMPTY;
    public static final Metadata NONE = EMPTY;

    public final Map<TypedKey<?>, Object> data;

    /**
     * The marker is not read, and the map is kept as passed rather than copied, so later changes
     * to it show through.
     */
    public Metadata(Map<TypedKey<?>, Object> data, MetadataAccessMarker marker) {
        this.data = data;
    }

    public static Map<TypedKey<?>, Object> getOptionsMap(Metadata metadata) {
        return metadata.data;
    }

    public static OptionsBuilder3 newBuilder() {
        return new OptionsBuilder3(EMPTY);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(TypedKey<T> key) {
        return (T) data.get(key);
    }

    @Override
    public <T> T getAttribute(TypedKey<T> key) {
        return get(key);
    }

    public Set<TypedKey<?>> keys() {
        return Collections.unmodifiableSet(data.keySet());
    }

    public OptionsBuilder3 toBuilder() {
        return new OptionsBuilder3(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Metadata)) {
            return false;
        }
        Metadata that = (Metadata) o;
        if (data.size() != that.data.size()) {
            return false;
        }
        for (Map.Entry<TypedKey<?>, Object> e : data.entrySet()) {
            // containsKey is checked separately so that a key mapped to null here does not match a
            // key absent there.
            if (!that.data.containsKey(e.getKey()) || !java.util.Objects.equals(e.getValue(), that.data.get(e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<TypedKey<?>, Object> e : data.entrySet()) {
            // Summing per-entry hashes keeps the result independent of iteration order, matching
            // equals, which ignores order.
            hash += java.util.Objects.hash(e.getKey(), e.getValue());
        }
        return hash;
    }

    @Override
    public String toString() {
        return data.toString();
    }

}
