package app.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Makes the concurrent maps that callers fill from several threads. */
public final class ConcurrentMapBuilder {

    public <K, V> ConcurrentMap<K, V> makeMap() {
        return new ConcurrentHashMap<K, V>();
    }
}
