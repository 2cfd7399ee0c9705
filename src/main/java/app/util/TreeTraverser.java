package app.util;

/** The {@link Traverser} of a graph ({@link Traverser#forGraph}): each walk visits a node once. */
public class TreeTraverser<N> extends Traverser<N> {
    public final NodeSuccessors<N> successors;

    public TreeTraverser(NodeSuccessors<N> graph, NodeSuccessors<N> successors) {
        super(graph, null);
        this.successors = successors;
    }

    @Override
    public Traversal<N> createTraversal() {
        return Traversal.forGraph(successors);
    }
}
