package app.util;

import java.util.Map;

/** A {@link ForwardingMap} whose subclasses hand over their map as {@link #asMap()}. */
public abstract class DelegatingMap<K, V> extends ForwardingMap<K, V> {
    public abstract Map<K, V> asMap();

    @Override
    public Map<K, V> delegate() {
        return asMap();
    }
}
