/*
 * Abstract multimap whose values are kept in a supplied map from each key to a collection. It only
 * passes that map to MapBackedMultimap.
 */
package bu;

import app.util.MapBackedMultimap;

import java.util.Collection;
import java.util.Map;

public abstract class DzU<K, V> extends MapBackedMultimap<K, V> {
    public DzU(Map<K, Collection<V>> map) {
        super(map);
    }
}
