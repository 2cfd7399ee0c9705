/*
 * Edits a mutable graph taken from the given builder, with edges kept in insertion order, then
 * snapshots it as an immutable graph. Each edit method returns this so calls can be chained.
 */
package app.util;

public class GraphViewBuilder<N, V> {

    public final MutableValueGraph<N, V> graph;

    public GraphViewBuilder(GraphBuilder4<N, V> builder) {
        // The cast requires asGraphBuilder to return a MutableValueGraph, or a ClassCastException
        // is thrown here.
        this.graph = (MutableValueGraph<N, V>) builder.copy().setEdgeOrder(KeyOrdering.insertionOrdered()).asGraphBuilder();
    }

    public GraphViewBuilder<N, V> removeNode(N node) {
        this.graph.removeNode(node);
        return this;
    }

    public GraphViewBuilder<N, V> putEdgeValue(N src, N dest, V value) {
        this.graph.putEdgeValue2(src, dest, value);
        return this;
    }

    public GraphViewBuilder<N, V> putEndpointValue(IncidentEdge<N> pair, V value) {
        this.graph.putEndpointValue(pair, value);
        return this;
    }

    /**
     * An immutable copy is made on each call, so build can be called again after more edits.
     */
    public ImmutableValueGraph<N, V> build() {
        return ImmutableValueGraph.copyOf(this.graph);
    }
}
