package app.util;

/** The undirected edge between the view's node and a neighbour. */
public final class PredecessorEdgeFunction implements Function5<Object, IncidentEdge<Object>> {
    public final EdgeSetView<Object> view;

    public PredecessorEdgeFunction(EdgeSetView view) {
        this.view = view;
    }

    @Override
    public IncidentEdge<Object> apply(Object node) {
        return IncidentEdge.unordered(this.view.node, node);
    }
}
