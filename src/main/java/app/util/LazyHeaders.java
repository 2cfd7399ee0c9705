/*
 * Holds header names mapped to lists of labeled values. On the first call to getProperties, it
 * joins each name's non-empty labels with commas and caches the result in a read-only map.
 */
package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The headers a {@link HeaderBuilder} snapshot holds: each name keeps its values, whose texts are
 * worked out once, the first time the headers are read, and joined with commas.
 */
public final class LazyHeaders implements ConfigSource {
    private final Map<String, List<Labeled>> headers;
    /**
     * Written once under the lock; it is volatile so that a thread passing the unlocked null check
     * sees a fully built map.
     */
    private volatile Map<String, String> combinedHeaders;

    public LazyHeaders(Map<String, List<Labeled>> headers) {
        // The wrapper is a view, not a copy, so changes made through the caller's map show up in
        // any combine that has not yet run.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getProperties() {
        // Double-checked locking: the second null test under the lock makes sure that combine runs
        // at most once, even when threads race here.
        if (combinedHeaders == null) {
            synchronized (this) {
                if (combinedHeaders == null) {
                    combinedHeaders = Collections.unmodifiableMap(combine());
                }
            }
        }
        return combinedHeaders;
    }

    private Map<String, String> combine() {
        Map<String, String> combined = new HashMap<>();
        for (Map.Entry<String, List<Labeled>> entry : headers.entrySet()) {
            StringBuilder value = new StringBuilder();
            List<Labeled> values = entry.getValue();
            for (int i = 0; i < values.size(); i++) {
                String label = values.get(i).getLabel();
                // Null and empty labels are skipped. For example, ["a", null, "b"] gives "a," at
                // i=0, nothing at i=1 and "a,b" at i=2.
                if (label != null && !label.isEmpty()) {
                    value.append(label);
                    if (i != values.size() - 1) {
                        value.append(',');
                    }
                }
            }
            // A name whose labels are all null or empty is left out of the combined map.
            if (value.length() > 0) {
                combined.put(entry.getKey(), value.toString());
            }
        }
        return combined;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash code use only the raw headers, so it makes no difference whether
        // the cache has been built.
        return o instanceof LazyHeaders && headers.equals(((LazyHeaders) o).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }
}
