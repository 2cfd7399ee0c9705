/*
 * Tracks the edges touching a node in two maps, one keyed by in-edges and one keyed by out-edges,
 * each mapping an edge to a node, plus a running edge count. The add and remove methods write to
 * these maps directly, and their results go through Guard checks. The count changes only when the
 * caller's boolean flag asks for it. Read methods return unmodifiable key-set views or sets built
 * on demand from this object.
 */
package app.util;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class AbstractEdgeGraph<N,E> implements Graph3<N, E> {

    public final Map<E, N> edgeToStartNode;
    public final Map<E, N> edgeToEndNode;
    public int edgeCount;

    public static int getEdgeCount(AbstractEdgeGraph graph) {
        return graph.edgeCount;
    }

    public AbstractEdgeGraph(
            Map<E, N> edgeToStartNode, Map<E, N> edgeToEndNode, int numEdges) {
        this.edgeToStartNode = Guard.notNull(edgeToStartNode);
        this.edgeToEndNode = Guard.notNull(edgeToEndNode);
        this.edgeCount = CountChecks.checkNonNegative(numEdges);

        // numEdges may not exceed the size of either map; with maps of 3 and 2 entries, the
        // largest accepted count is 2.
        Guard.check(numEdges <= edgeToStartNode.size() && numEdges <= edgeToEndNode.size());
    }

    @Override
    public Set<N> adjacentNodes() {
        // Because the result is a Set, a node that is both a predecessor and a successor appears
        // once.
        return SetUtil.union(predecessors(), successors());
    }

    @Override
    public Set<E> incidentEdges() {
        return new CombinedEdgeSet(this);
    }

    @Override
    public Set<E> inEdges() {
        // The unmodifiable wrapper is a live view, so edges added later show up in it, but callers
        // cannot change the map through it.
        return Collections.unmodifiableSet(edgeToStartNode.keySet());
    }

    @Override
    public Set<E> outEdges() {
        return Collections.unmodifiableSet(edgeToEndNode.keySet());
    }

    @Override
    public N adjacentNode(E edge) {
        return Guard.notNull(edgeToEndNode.get(edge));
    }

    @Override
    public N removeInEdge(E edge, boolean stopIfNotSelf) {
        // The count drops only when stopIfNotSelf is true, and it drops before the map entry is
        // removed.
        if (stopIfNotSelf)
            CountChecks.checkNonNegative(--edgeCount);

        return Guard.notNull(edgeToStartNode.remove(edge));
    }

    @Override
    public N removeOutEdge(E edge) {
        return Guard.notNull(edgeToEndNode.remove(edge));
    }

    @Override
    public void addInEdge(E edge, N node, boolean incrementEdge) {
        Guard.notNull(edge);
        Guard.notNull(node);

        // The count rises only when incrementEdge is true, and it rises before the put.
        if (incrementEdge)
            CountChecks.checkPositive(++edgeCount);

        // Map.put returns the previous value, so a non-null result means the edge was already
        // mapped; the old entry is already overwritten by the time Guard.check runs.
        boolean wasAbsent = edgeToStartNode.put(edge, node) == null;

        Guard.check(wasAbsent);
    }

    @Override
    public void addOutEdge(E edge, N node) {
        Guard.notNull(edge);
        Guard.notNull(node);

        boolean wasAbsent = edgeToEndNode.put(edge, node) == null;

        Guard.check(wasAbsent);
    }
}
