/*
 * The multiset test traces one pair of key multisets through union, sum and difference. The
 * directed and undirected graph tests each mutate one insertion-ordered neighbour store, then read
 * its node, edge and value views. Further tests resolve type variables through supertypes and read
 * bytes of a resource from a class loader.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Type;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The multiset union, sum and difference iterators, a directed graph node's neighbours, type variables, class-loader resources, an undirected node's neighbours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaTraversalTest {

    @Test
    public void unionTakesLargerCountsAndDifferenceKeepsSurplus() {
        // first holds a×2 and b×1, and second holds a×1, b×2 and c×1.
        Multiset<String> first = keys("a", "a", "b");
        Multiset<String> second = keys("a", "b", "b", "c");
        List<Object> union = new ArrayList<>();
        // Union takes the larger count for each element: a = max(2,1) = 2, b = max(1,2) = 2, c =
        // 1.
        Iterator<MultisetEntry<String>> entries = new MergeSource<>(first, second).entryIterator();
        while (entries.hasNext()) {
            MultisetEntry<String> entry = entries.next();
            union.add(entry.getElement() + entry.getCount());
        }
        assertEquals(Arrays.asList("a2", "b2", "c1"), union);
        List<Object> sum = new ArrayList<>();
        for (Iterator<MultisetEntry<?>> it = new SumMultiset<>(first, second).entryIterator(); it.hasNext(); ) {
            MultisetEntry<?> entry = it.next();
            sum.add(entry.getElement() + "" + entry.getCount());
        }
        // Sum adds the counts: a = 2+1 = 3, b = 1+2 = 3, c = 0+1 = 1.
        assertEquals(Arrays.asList("a3", "b3", "c1"), sum);
        // Difference keeps first's surplus: a has 2−1 = 1 left, and b's 1−2 leaves nothing, so "a"
        // appears once.
        assertEquals(Arrays.asList("a"), drain(new Multiset2<>(first, second).elementIterator()));
    }

    @Test
    public void directedNeighboursKeepEdgeValuesAndBothRoles() {
        Mapper2<String, Integer> store = Mapper2.create(KeyOrdering.<String>insertionOrdered());
        store.putValue("b", 1);
        // setValue with null puts a node into the edges() view but leaves a stored value alone: b
        // keeps 1, and c reads null.
        store.setValue("b", null);
        store.setValue("c", null);
        // putValue returns the previous value: null for the new d, then 2 when 3 replaces it.
        assertEquals(null, store.putValue("d", 2));
        assertEquals(Integer.valueOf(2), store.putValue("d", 3));
        assertEquals(Arrays.asList("b", "d"), new ArrayList<>(store.adjacentNodes()));
        assertEquals(Arrays.asList("b", "c"), new ArrayList<>(store.edges()));
        assertEquals(Integer.valueOf(1), store.getValue("b"));
        assertEquals(null, store.getValue("c"));
        List<Object> edges = new ArrayList<>();
        // Nodes from edges() come first as pairs ending at "a", then nodes from adjacentNodes() as
        // pairs starting at "a". Because b is in both views, it appears twice.
        for (Iterator<IncidentEdge<String>> it = store.incidentEdges("a"); it.hasNext(); ) {
            IncidentEdge<String> edge = it.next();
            edges.add(edge.source() + edge.target());
        }
        assertEquals(Arrays.asList("ba", "ca", "ab", "ad"), edges);
        assertEquals(Integer.valueOf(1), store.removeEdgeValue("b"));
        // After b and c are removed, only d remains in nodes and adjacentNodes, and edges() is
        // empty.
        store.removeNode("b");
        store.removeNode("c");
        assertEquals(Arrays.asList("d"), new ArrayList<>(store.nodes()));
        assertEquals(1, store.adjacentNodes().size());
        assertEquals(0, store.edges().size());
    }

    @Test
    public void typeVariablesResolveThroughSupertypesAndAreRejectedInTokens() {
        // The anonymous subclass captures the full generic type ArrayList<String>.
        Type listOfStrings = new TypeReference<ArrayList<String>>() {}.runtimeType;
        Map<TypeKey, Type> resolved = TypeResolver2.resolve(listOfStrings);
        assertEquals(String.class, resolved.get(new TypeKey(ArrayList.class.getTypeParameters()[0])));
        // AbstractList's E maps to ArrayList's E, not straight to String, so reaching String means
        // following the map twice.
        assertEquals(ArrayList.class.getTypeParameters()[0], resolved.get(new TypeKey(AbstractList.class.getTypeParameters()[0])));
        // A fully concrete type passes without throwing.
        new TypeReference<ArrayList<String>>() {}.rejectTypeVariables();
        try {
            // A bare type variable is rejected with IllegalArgumentException.
            new TypeKey<Object>(List.class.getTypeParameters()[0]).rejectTypeVariables();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void resourceBytesComeFromItsClassLoader() throws Exception {
        ClassLoader loader = GuavaTraversalTest.class.getClassLoader();
        byte[] bytes = new ResourceEntry("app/util/GuavaTraversalTest.class", loader).asByteSource().read();
        // The first four bytes are assembled big-endian and compared with the magic number that
        // starts every class file.
        assertEquals(0xCAFEBABE, ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff));
        try {
            // A name the loader cannot find throws NoSuchElementException from openStream.
            new ResourceEntry("app/util/None.class", loader).asByteSource().openStream();
            fail();
        } catch (java.util.NoSuchElementException expected) {
        }
    }

    @Test
    public void undirectedNeighboursKeepTheirOrderAndEdgesRunFromTheNode() {
        MapBackedGraph2<String, Integer> store = MapBackedGraph2.create(KeyOrdering.<String>insertionOrdered());
        store.putValue("b", 1);
        store.putValue("a", 2);
        // setValue on an existing neighbour replaces its value (1 becomes 3) without moving it, so
        // the order stays b, a.
        store.setValue("b", 3);
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(store.adjacentNodes()));
        assertEquals(Integer.valueOf(3), store.getValue("b"));
        // Incident edges are unordered pairs from the given node to each neighbour, starting with
        // b.
        assertEquals(IncidentEdge.unordered("x", "b"), store.incidentEdges("x").next());
        store.removeNode("b");
        assertEquals(Collections.singleton("a"), store.nodes());
    }

    private static Multiset<String> keys(String... keys) {
        Map<String, Collection<Integer>> backing = new LinkedHashMap<>();
        // The values are the loop positions and all distinct, so each put adds exactly one
        // occurrence of its key to keys().
        SetValuedMultimap<String, Integer> multimap = TaskHelper.create(backing, new SetSupplier<Integer>(2));
        for (int i = 0; i < keys.length; i++) {
            multimap.put(keys[i], i);
        }
        return multimap.keys();
    }

    private static List<Object> drain(Iterator<?> iterator) {
        List<Object> out = new ArrayList<>();
        while (iterator.hasNext()) {
            out.add(iterator.next());
        }
        return out;
    }
}
