package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The two nodes at the ends of a graph edge; ordered (source to target) in a directed graph. */
public abstract class IncidentEdge<N> implements Iterable<N> {
    private final N nodeU;
    private final N nodeV;

    public IncidentEdge(N nodeU, N nodeV, @NullableDecl Object marker) {
        this.nodeU = Preconditions6.checkNotNull(nodeU);
        this.nodeV = Preconditions6.checkNotNull(nodeV);
    }

    /** The ends of a directed edge. */
    public static <N> IncidentEdge<N> of(N source, N target) {
        return new OrderedPair<N>(source, target);
    }

    public static <N> IncidentEdge<N> ordered(N source, N target) {
        return of(source, target);
    }

    /** The ends of an undirected edge. */
    public static <N> IncidentEdge<N> unordered(N nodeU, N nodeV) {
        return new BoundedPair2<N>(nodeV, nodeU);
    }

    public abstract N source();

    public abstract N target();

    public final N nodeU() {
        return nodeU;
    }

    public final N nodeV() {
        return nodeV;
    }

    public final N first() {
        return nodeU;
    }

    public final N second() {
        return nodeV;
    }

    /** The node at the other end from the given one. */
    public final N adjacentNode(Object node) {
        if (node.equals(nodeU)) {
            return nodeV;
        } else if (node.equals(nodeV)) {
            return nodeU;
        }
        throw new IllegalArgumentException("EndpointPair " + this + " does not contain node " + node);
    }

    public abstract boolean isOrdered();

    /** Whether the edge has a direction (the same as {@link #isOrdered()}). */
    public final boolean isDirected() {
        return isOrdered();
    }

    @Override
    public final UnmodifiableIterator<N> iterator() {
        return IteratorSupport.unmodifiable(ImmutableList.of(nodeU, nodeV).iterator());
    }

    @Override
    public abstract boolean equals(@NullableDecl Object obj);

    @Override
    public abstract int hashCode();
}
