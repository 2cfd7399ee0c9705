/*
 * Presents a map from edges to nodes as a graph. The node set is the map's values behind an
 * unmodifiable wrapper, and a node's edges come from the map's inverse. viewOf builds the view
 * over FrozenMap.copyOf of the given map, whereas the constructor uses the given map as it is.
 */
package app.util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class GraphView<N, E> extends MapNetwork<N, E> {
    public GraphView(Map<E, N> nodeByEdge) {
        super(nodeByEdge);
    }

    public static <N, E> GraphView<N, E> emptyView() {
        return new GraphView<>(MapFactory.createMap(2));
    }

    public static <N, E> GraphView<N, E> viewOf(Map<E, N> nodeByEdge) {
        return new GraphView<>(FrozenMap.copyOf(nodeByEdge));
    }

    @Override
    public Set<N> nodeSet() {
        return Collections.unmodifiableSet(((MapContract) this.nodeByEdge).values());
    }

    @Override
    public Set<E> edgesOf(N node) {
        return new ValueSet<>(((MapContract) this.nodeByEdge).inverse(), node);
    }
}
