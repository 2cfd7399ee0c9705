/*
 * Keeps a read-only view of a map of value providers; the view rejects writes but still reflects
 * later changes to the original map, and unwrapMap exposes it statically to MapBuilder.putAll.
 */
package app.util;

import java.util.Collections;
import java.util.Map;

public abstract class UnmodifiableMapHolder<K, V, V2> implements Callback6<Map<K, V2>> {
    public final Map<K, ValueProvider<V>> map;

    public static Map unwrapMap(UnmodifiableMapHolder holder) {
        return holder.map;
    }

    public UnmodifiableMapHolder(Map<K, ? extends ValueProvider<V>> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    public final Map<K, ValueProvider<V>> getMap() {
        return map;
    }
}
