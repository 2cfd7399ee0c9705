/*
 * Base for graph and tree walks over a NodeSuccessors source. The factories choose the concrete
 * type: forGraph wraps the source in a TreeTraverser, while forTree first requires GraphView2 or
 * NetworkGraph2 sources to be directed and then uses a DelegatingBinding. Each walk method gathers
 * its start nodes through ElementFilter, checks them against the graph, and returns an Iterable
 * built on this traverser. Subclasses supply createTraversal.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.Iterator;

@DoNotMock("Call forGraph or forTree, passing a lambda or a Graph with the desired edges (built with GraphBuilder)")
public abstract class Traverser<N> {

    public final NodeSuccessors<N> graph;

    public Traverser(NodeSuccessors<N> graph) {
        this.graph = Preconditions6.checkNotNull(graph);
    }

    public static <N> Traverser<N> forGraph(NodeSuccessors<N> graph) {
        return new TreeTraverser(graph, graph);
    }

    /**
     * Directedness is checked only for these two graph types; any other NodeSuccessors source is
     * accepted without a check.
     */
    public static <N> Traverser<N> forTree(NodeSuccessors<N> graph) {
        if (graph instanceof GraphView2) {
            Preconditions6.checkArgument(((GraphView2) graph).isDirected(), LegacyUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe8fc)));
        }
        if (graph instanceof NetworkGraph2) {
            Preconditions6.checkArgument(((NetworkGraph2) graph).isDirected(), KeyNameLookupD.decodeWithKeyRange("", (short) (SeedProvider.nextSeed() ^ 0xffffcb42), (short) (SeedProvider.nextSeed() ^ 0xffffaad7)));
        }
        return new DelegatingBinding(graph, graph);
    }

    public abstract Traversal<N> createTraversal();

    /**
     * Each single-node overload wraps the node with ElementFilter.of and defers to the Iterable
     * form.
     */
    public final Iterable<N> breadthFirst(N n) {
        return breadthFirst((Iterable<? extends N>) ElementFilter.of(n));
    }

    public final Iterable<N> breadthFirst(Iterable<? extends N> n) {
        ElementFilter<N> copyOf = validateNodes(n);
        return new FilteredIterable(this, copyOf);
    }

    public final Iterable<N> depthFirstPreOrder(N n) {
        return depthFirstPreOrder((Iterable<? extends N>) ElementFilter.of(n));
    }

    public final Iterable<N> depthFirstPreOrder(Iterable<? extends N> n) {
        ElementFilter<N> copyOf = validateNodes(n);
        return new PreOrderIterable(this, copyOf);
    }

    public final Iterable<N> depthFirstPostOrder(N n) {
        return depthFirstPostOrder((Iterable<? extends N>) ElementFilter.of(n));
    }

    public final Iterable<N> depthFirstPostOrder(Iterable<? extends N> n) {
        ElementFilter<N> copyOf = validateNodes(n);
        return new FilteredIterable5(this, copyOf);
    }

    /**
     * successorsOf is called on every start node only for its checks and its results are
     * discarded, so any exception the graph raises for a bad node surfaces here, before an
     * Iterable is returned.
     */
    private ElementFilter<N> validateNodes(Iterable<? extends N> nodes) {
        ElementFilter<N> copy = ElementFilter.copyOf(nodes);
        Iterator it = copy.iterator();
        while (it.hasNext()) {
            this.graph.successorsOf((N) it.next());
        }
        return copy;
    }

    /**
     * Extra constructor whose second argument is ignored; it defers to the graph-only constructor.
     */
    public Traverser(NodeSuccessors subPath, TreeTraverser u) {
        this(subPath);
    }
}
