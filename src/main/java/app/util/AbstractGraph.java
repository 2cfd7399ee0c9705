/*
 * Derives a graph's edge count, degrees and edge-membership tests from the node set and neighbour
 * sets that subclasses supply through nodes, successorsOf, adjacentNodes and predecessors.
 * Directedness decides which neighbour sets each degree method reads, and allowsEdge rejects
 * undirected edges in a directed graph.
 */
package app.util;

import java.util.Set;

public abstract class AbstractGraph<N> implements GraphView2<N> {

    /**
     * Sums outDegree over all nodes and halves it, since each edge is counted twice; a self-loop
     * gets its extra 1 in outDegree for that reason. Example: a triangle gives 2+2+2 = 6, so 3
     * edges; an odd sum fails checkState.
     */
    public long edgeCount() {
        long degreeSum = 0;
        for (N node : nodes()) {
            degreeSum += outDegree(node);
        }
        Preconditions6.checkState((degreeSum & 1) == 0);
        return degreeSum >>> 1;
    }

    @Override
    public Set<IncidentEdge<N>> edges() {
        return new EdgeSet<>(this);
    }

    @Override
    public KeyOrdering<N> edgeOrder() {
        return KeyOrdering.hashOnly();
    }

    @Override
    public Set<IncidentEdge<N>> incidentEdges(N node) {
        Preconditions6.checkNotNull(node);
        boolean contains = nodes().contains(node);
        // decode the message for the node check
        short seed = (short) (NodeSeed.value() ^ 0xffffd8e2);
        int[] codePoints = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[index] = codec.fromCode(codec.toCode(codePoint) - (seed + seed + index));
            index++;
        }
        // Rejects a node missing from nodes() before the incident-edge view is built; the message
        // passed here is assembled by the loop above.
        Preconditions6.checkArgument(contains, new String(codePoints, 0, index), node);
        return new MergedIterable(this, this, node);
    }

    @Override
    public int outDegree(N node) {
        if (isDirected()) {
            return IntMath.saturatedAdd(adjacentNodes(node).size(), successorsOf(node).size());
        }
        Set<N> neighbors = predecessors(node);
        // A self-loop appears once in the neighbour set but touches the node twice, so it adds 1
        // more; neighbours {a, self} give degree 3.
        int selfLoop = allowsSelfLoops() && neighbors.contains(node) ? 1 : 0;
        return IntMath.saturatedAdd(neighbors.size(), selfLoop);
    }

    @Override
    public int inDegree(N node) {
        return isDirected() ? adjacentNodes(node).size() : outDegree(node);
    }

    @Override
    public int degree(N node) {
        return isDirected() ? successorsOf(node).size() : outDegree(node);
    }

    @Override
    public boolean hasEdgeConnecting(N nodeU, N nodeV) {
        Preconditions6.checkNotNull(nodeU);
        Preconditions6.checkNotNull(nodeV);
        return (nodes().contains(nodeU) && successorsOf(nodeU).contains(nodeV));
    }

    @Override
    public boolean containsEdge(IncidentEdge<N> edge) {

        Preconditions6.checkNotNull(edge);
        // Unlike checkEdgeAllowed, a disallowed edge here just answers false instead of failing a
        // check.
        if (!allowsEdge(edge)) {
            return false;
        }

        N nodeU = edge.nodeU();
        N nodeV = edge.nodeV();
        return (nodes().contains(nodeU) && successorsOf(nodeU).contains(nodeV));
    }

    public final void checkEdgeAllowed(IncidentEdge<?> edge) {
        Preconditions6.checkNotNull(edge);
        Preconditions6.checkArgument(allowsEdge(edge),
                MessageDecoder.decode("", (short) (EdgeSeed.value() ^ 0xffff8807)));
    }

    public final boolean allowsEdge(IncidentEdge<?> edge) {
        return edge.isDirected() || !isDirected();
    }
}
