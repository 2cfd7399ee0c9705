package app.util;

/** An edge from the view's node to a node (directed). */
public final class SuccessorEdgeFunction implements Function5<Object, IncidentEdge<Object>> {
    public final EdgeSetView<Object> view;

    public SuccessorEdgeFunction(EdgeSetView view) {
        this.view = view;
    }

    @Override
    public IncidentEdge<Object> apply(Object node) {
        return IncidentEdge.ordered(this.view.node, node);
    }
}
