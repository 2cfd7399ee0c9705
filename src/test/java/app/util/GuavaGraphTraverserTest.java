/*
 * Tests walk a four-node diamond with a traverser built from a successor function, and a
 * three-node undirected triangle with an edge iterator. They check visit orders and that a node or
 * edge reached by more than one route appears once.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A graph's traverser visits a node reached along two paths once, in each of its three orders; the
 * undirected edge walk gives each edge once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaGraphTraverserTest {

    /**
     * Each call copies the nodes into a new list, so every call iterates the Iterable afresh.
     */
    private static List<String> list(Iterable<String> nodes) {
        List<String> result = new ArrayList<>();
        for (String node : nodes) {
            result.add(node);
        }
        return result;
    }

    @Test
    public void diamondIsWalkedInEachOrder() {
        final Map<String, List<String>> edges = new HashMap<>();
        edges.put("a", Arrays.asList("b", "c"));
        edges.put("b", Arrays.asList("d"));
        edges.put("c", Arrays.asList("d"));
        NodeSuccessors<String> graph = new NodeSuccessors<String>() {
            @Override
            public Iterable<String> successorsOf(String node) {
                List<String> next = edges.get(node);
                // A node without an entry, here only d, gets an empty list rather than null.
                return next == null ? Collections.<String>emptyList() : next;
            }
        };
        Traverser<String> traverser = Traverser.forGraph(graph);
        Iterable<String> breadthFirst = traverser.breadthFirst("a");
        assertEquals(Arrays.asList("a", "b", "c", "d"), list(breadthFirst));
        // Iterating the same breadthFirst Iterable a second time must give the same order again.
        assertEquals(Arrays.asList("a", "b", "c", "d"), list(breadthFirst));
        assertEquals(Arrays.asList("a", "b", "d", "c"), list(traverser.depthFirstPreOrder("a")));
        // d is emitted before b, and when c leads to d again it is not repeated; a comes last,
        // after both children.
        assertEquals(Arrays.asList("d", "b", "c", "a"), list(traverser.depthFirstPostOrder("a")));
        // The walk starts from b and then from a, and the expectation leaves out b and d under a
        // because they were already visited from the first start.
        assertEquals(Arrays.asList("b", "d", "a", "c"), list(Traverser.forTree(graph).depthFirstPreOrder(Arrays.asList("b", "a"))));
    }

    @Test
    public void undirectedEdgeWalkGivesEachEdgeOnce() {
        final Map<String, Set<String>> neighbours = new HashMap<>();
        neighbours.put("a", new TreeSet<>(Arrays.asList("b", "c")));
        neighbours.put("b", new TreeSet<>(Arrays.asList("a", "c")));
        // TreeSet keeps each neighbour set sorted, which fixes the order in which the edge walk
        // meets them.
        neighbours.put("c", new TreeSet<>(Arrays.asList("a", "b")));
        AbstractGraph<String> graph = new AbstractGraph<String>() {
            @Override public Set<String> nodes() { return new TreeSet<>(neighbours.keySet()); }
            @Override public boolean isDirected() { return false; }
            @Override public boolean allowsSelfLoops() { return false; }
            @Override public KeyOrdering<String> nodeOrder() { return null; }
            @Override public Set<String> predecessors(String node) { return neighbours.get(node); }
            @Override public Set<String> adjacentNodes(String node) { return neighbours.get(node); }
            @Override public Set<String> successorsOf(String node) { return neighbours.get(node); }
        };
        List<String> edges = new ArrayList<>();
        for (DfsIterator<String> it = new DfsIterator<>(graph); it.hasNext(); ) {
            IncidentEdge<String> edge = it.next();
            edges.add(edge.nodeU() + edge.nodeV());
        }
        // The triangle has three edges, each given once in one orientation, so ba, ca and cb never
        // appear.
        assertEquals(Arrays.asList("ab", "ac", "bc"), edges);
    }
}
