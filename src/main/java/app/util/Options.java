/*
 * Holds option values keyed by Option, whose equality is by key alone, so setting the same key
 * again replaces its value. Equality, hash and the disk-cache digest all come from the stored map.
 */
package app.util;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/** A set of option values; an option that was never set reads as its default. */
public final class Options implements Key {
    public final Map<Option<?>, Object> values = new LinkedHashMap<>();

    public <T> Options set(Option<T> option, T value) {
        values.put(option, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // The check is containsKey rather than a null test, so an option set to null reads null,
        // not its default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Options && values.equals(((Options) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Map.Entry<Option<?>, Object> entry : values.entrySet()) {
            ((Option<Object>) entry.getKey()).update(entry.getValue(), messageDigest);
        }
    }
}
