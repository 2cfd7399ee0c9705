package app.util;

import java.util.Collection;
import java.util.Map;

/** Makes the key-to-values maps that the multimaps a builder creates are backed by. */
public abstract class TaskProvider<K0> {

    public abstract <K extends K0, V> Map<K, Collection<V>> createMap();

    public <K extends K0, V> Map<K, Collection<V>> getTasks() {
        return createMap();
    }

    public <K extends K0, V> Map<K, Collection<V>> provide() {
        return createMap();
    }
}
