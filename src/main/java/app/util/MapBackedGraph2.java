package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapBackedGraph2<N, V> implements NodeValueStore<N, V> {

    public final Map<N, V> map;

    /**
     * Wraps the given map.
     *
     * @param map the {@code Map} instance used for storing the values; must not be null
     */
    public MapBackedGraph2(Map<N, V> map) {
        this.map = Preconditions6.checkNotNull(map);
    }

    /**
     * Creates a new instance using the specified map kind.
     *
     * @param kind the {@code KeyOrdering} whose type selects the backing {@code Map}
     */
    public static <N, V> MapBackedGraph2<N, V> create(KeyOrdering<N> kind) {
        switch (kind.type()) {
            case HASH_ONLY:
                return new MapBackedGraph2<N, V>(new HashMap<N, V>(2, 1.0f));
            case INSERTION_ORDERED:
                return new MapBackedGraph2<N, V>(new LinkedHashMap<N, V>(2, 1.0f));
            default:
                throw new AssertionError(kind.type());
        }
    }
    /**
     * Creates a new instance backed by an immutable copy of the given map.
     */
    public static <N, V> MapBackedGraph2<N, V> copyOf(Map<N, V> map) {
        return new MapBackedGraph2<N, V>(ImmutableMap.copyOf(map));
    }

    @Override
    public Set<N> nodes() {
        return Collections.unmodifiableSet(map.keySet());
    }

    @Override
    public Set<N> edges() {
        return nodes();
    }

    @Override
    public Set<N> adjacentNodes() {
        return nodes();
    }

    @Override
    public Iterator<IncidentEdge<N>> incidentEdges(N node) {
        return IteratorSupport.transform(map.keySet().iterator(), new IncidentEdgeFunction(this, node));
    }

    @Override
    public V getValue(N node) {
        return map.get(node);
    }

    @Override
    public void removeNode(N node) {
        removeEdgeValue(node);
    }

    @Override
    public V removeEdgeValue(N node) {
        return map.remove(node);
    }

    @Override
    public void setValue(N node, V value) {
        putValue(node, value);
    }

    @Override
    public V putValue(N node, V value) {
        return map.put(node, value);
    }

}
