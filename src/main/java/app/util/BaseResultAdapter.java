package app.util;

import java.util.Map;

/** The live values of a map, for a forwarding map's standard values view. */
public class BaseResultAdapter<K, V> extends MapValueView<K, V> {
    public BaseResultAdapter(Map<K, V> map) {
        super(map);
    }
}
