package app.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A graph's traverser visits a node reached along two paths once, in each of its three orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaGraphTraverserTest {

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
                return next == null ? Collections.<String>emptyList() : next;
            }
        };
        Traverser<String> traverser = Traverser.forGraph(graph);
        Iterable<String> breadthFirst = traverser.breadthFirst("a");
        assertEquals(Arrays.asList("a", "b", "c", "d"), list(breadthFirst));
        assertEquals(Arrays.asList("a", "b", "c", "d"), list(breadthFirst));
        assertEquals(Arrays.asList("a", "b", "d", "c"), list(traverser.depthFirstPreOrder("a")));
        assertEquals(Arrays.asList("d", "b", "c", "a"), list(traverser.depthFirstPostOrder("a")));
        assertEquals(Arrays.asList("b", "d", "a", "c"), list(Traverser.forTree(graph).depthFirstPreOrder(Arrays.asList("b", "a"))));
    }
}
