package app.util;

import java.util.Collections;
import java.util.Map;

/** Functions over a table's row and column maps. */
public final class TableFunctions {
    private TableFunctions() {
    }

    /** Hands each map on with the same mappings, read-only. */
    public static <K, V> Function5<Map<K, V>, Map<K, V>> unmodifiableWrapper() {
        return new Function5<Map<K, V>, Map<K, V>>() {
            @Override
            public Map<K, V> apply(Map<K, V> map) {
                return Collections.unmodifiableMap(map);
            }
        };
    }
}
