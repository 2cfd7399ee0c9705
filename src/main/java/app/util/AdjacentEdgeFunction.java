package app.util;

/** An edge from a node into the view's node (directed). */
public final class AdjacentEdgeFunction implements Function5<Object, IncidentEdge<Object>> {
    public final EdgeSetView<Object> view;

    public AdjacentEdgeFunction(EdgeSetView view) {
        this.view = view;
    }

    @Override
    public IncidentEdge<Object> apply(Object node) {
        return IncidentEdge.ordered(node, this.view.node);
    }
}
