/*
 * Tests build small directed and undirected graphs, value graphs and networks through the
 * builders. They then check the Graphs helpers that find cycles, form transitive closures, make
 * copies, restrict a graph to a set of nodes or wrap it in a read-only view, comparing edges,
 * values and node sets with literals after each step.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Graphs: cycles, transitive closure, induced copies of graphs, value graphs and networks, turned networks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaGraphsTest {

    @Test
    public void closureJoinsEveryReachableNodeAndCyclesAreFound() {
        MutableGraph<String> graph = GraphBuilder3.directed().<String>buildValueGraph();
        graph.putEdge("a", "b");
        graph.putEdge("b", "c");
        assertFalse(Graphs.hasCycle(graph));
        // The closure of a to b to c adds a to c and a self-loop on each node. That gives six
        // edges (aa, ab, ac, bb, bc, cc) and no path back from c.
        NetworkGraph<String> closure = Graphs.transitiveClosure(graph);
        assertTrue(closure.hasEdgeConnecting("a", "c"));
        assertTrue(closure.hasEdgeConnecting("c", "c"));
        assertFalse(closure.hasEdgeConnecting("c", "a"));
        assertEquals(6, closure.edges().size());
        // Restricting the graph to b keeps only that node.
        assertEquals(Collections.singleton("b"), Graphs.inducedSubgraph(graph, Arrays.asList("b")).nodes());
        graph.putEdge("c", "a");
        // Adding c to a closes the loop a, b, c, a.
        assertTrue(Graphs.hasCycle(graph));
    }

    @Test
    public void valueGraphCopiesKeepEdgeValues() {
        MutableValueGraph<String, Integer> graph = GraphBuilder4.directed().<String, Integer>asGraphBuilder();
        graph.putEdgeValue2("a", "b", 5);
        graph.putEdgeValue2("b", "c", 7);
        // The copy restricted to a and b keeps the a-to-b value 5 and drops c together with its
        // edge.
        NodeEdgeGraph<String, Integer> copy = Graphs.inducedValueGraph(graph, Arrays.asList("a", "b"));
        assertEquals(Integer.valueOf(5), copy.edgeValueBetween("a", "b", null));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), copy.nodes());
        // A full immutable copy keeps the b-to-c value 7.
        assertEquals(Integer.valueOf(7), ImmutableValueGraph.copyOf(graph).edgeValueBetween("b", "c", null));
        assertEquals(Integer.valueOf(5), Graphs.unmodifiableValueGraph(graph).edgeValueBetween("b", "a", null));
    }

    @Test
    public void networksCopyTurnAndRefuseParallelEdges() {
        EditableNetwork<String, String> original = new GraphSource<String, String>(true).buildMutable();
        original.addEdge("a", "b", "ab");
        original.addEdge("b", "c", "bc");
        EditableNetwork<String, String> network = Graphs.copyOfNetwork(original);
        assertEquals(original.edges(), network.edges());
        NetworkGraph2<String, String> turned = Graphs.unmodifiableNetwork(network);
        // ab was added from a to b, so a source of b shows that this view turns each edge round.
        assertEquals("b", turned.incidentNodes("ab").source());
        assertEquals(Collections.singleton("ab"), turned.incidentEdges("b"));
        // Only ab has both of its ends in a and b.
        assertEquals(Collections.singleton("ab"), Graphs.inducedNetwork(network, Arrays.asList("a", "b")).edges());
        assertFalse(Graphs.hasCycle(network));
        try {
            network.addEdge("a", "b", "ab2");
            throw new AssertionError();
        } catch (IllegalArgumentException expected) {
            // a directed network without parallel edges joins two nodes once
        }
        // c to a completes the loop a, b, c, a, which hasCycle must now find.
        network.addEdge("c", "a", "ca");
        assertTrue(Graphs.hasCycle(network));
        // In the turned view c's only successor is b, which comes from the edge b to c.
        assertEquals(Collections.singleton("b"), Graphs.unmodifiableGraph(network.asGraph()).successorsOf("c"));
        // The frozen network holds only xy: none of network's edges ab, bc or ca carry over.
        FrozenNetwork<String, String> frozen = new NetworkAssembler<String, String>(GraphSource.builderFrom(network))
                .addEdge(IncidentEdge.ordered("x", "y"), "xy").build();
        assertEquals(Collections.singleton("xy"), frozen.edges());
        assertEquals("y", frozen.incidentNodes("xy").target());
    }

    @Test
    public void aNetworkAsAGraphJoinsEachPairOnce() {
        GraphSource<String, String> source = new GraphSource<String, String>(false);
        EditableNetwork<String, String> network = source.buildMutable();
        network.addEdge("a", "b", "ab");
        // Both orders of an unordered pair are equal, so the one edge shows as a single pair,
        // whichever end is named first.
        assertEquals(Collections.singleton(IncidentEdge.unordered("a", "b")), network.asGraph().edges());
        assertTrue(network.asGraph().edges().contains(IncidentEdge.unordered("b", "a")));
        // A single undirected edge is not a cycle.
        assertFalse(Graphs.hasCycle(network));
        source.allowsParallelEdges = true;
        EditableNetwork<String, String> parallel = source.buildMutable();
        parallel.addEdge("a", "b", "ab");
        parallel.addEdge("a", "b", "ab2");
        // The parallel edges ab and ab2 collapse to one node pair in the graph view, yet together
        // they count as a cycle.
        assertEquals(1, parallel.asGraph().edges().size());
        assertTrue(Graphs.hasCycle(parallel));
    }

    @Test
    public void undirectedGraphsAndNetworksCopyWithTheirEdges() {
        MutableGraph<String> graph = GraphBuilder3.undirected().<String>buildValueGraph();
        graph.putEdge("a", "b");
        // In an undirected copy the edge between a and b answers from either end.
        assertTrue(Graphs.copyOf(graph).hasEdgeConnecting("b", "a"));
        MutableValueGraph<String, Integer> valued = GraphBuilder4.undirected().<String, Integer>asGraphBuilder();
        valued.putEdgeValue2("a", "b", 5);
        assertEquals(Integer.valueOf(5), Graphs.copyOfValueGraph(valued).edgeValueBetween("b", "a", null));
        EditableNetwork<String, String> network = new GraphSource<String, String>(false).buildMutable();
        network.addEdge("a", "b", "ab");
        assertEquals(Collections.singleton("ab"), Graphs.copyOfNetwork(network).incidentEdges("b"));
    }
}
