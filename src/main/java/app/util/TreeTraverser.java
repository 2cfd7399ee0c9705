package app.util;

/** The traverser {@link Traverser#forGraph} gives: its walks keep track of the nodes already visited. */
public class TreeTraverser<N> extends DelegatingBinding {

    public TreeTraverser(NodeSuccessors<N> delegateGraph, NodeSuccessors<N> graph) {
        super(delegateGraph, graph);
    }
}
