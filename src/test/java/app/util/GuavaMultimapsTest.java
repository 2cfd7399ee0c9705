/*
 * Tests multimaps built over a supplied backing map, a synchronized wrapper, an immutable builder
 * with key and value ordering, two linked multimaps, and unsigned int parsing. Most tests edit
 * through a view, such as one key's values, an entry iterator or the asMap map, and then check
 * that size, keys and the backing map followed.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the map-backed multimaps and of unsigned int parsing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaMultimapsTest {

    @Test
    public void liveValueViewsKeepSizeAndDropEmptyKeys() {
        Map<String, Collection<Integer>> backing = new LinkedHashMap<>();
        SetValuedMultimap<String, Integer> multimap = TaskHelper.create(backing, new SetSupplier<Integer>(2));
        assertTrue(multimap.put("a", 1));
        // A set-valued multimap keeps one copy of a pair, so the second put reports no change.
        assertFalse(multimap.put("a", 1));
        // get on an absent key still returns a live view. Adding through it creates key b in the
        // backing map and raises size to 3.
        Set<Integer> values = multimap.get("b");
        values.add(2);
        values.add(3);
        assertEquals(3, multimap.size());
        assertTrue(backing.containsKey("b"));
        Iterator<Integer> iterator = values.iterator();
        iterator.next();
        iterator.remove();
        // The iterator already removed one of 2 and 3, so removeAll finds the other and returns
        // true. b then has no values and leaves the key set.
        assertTrue(values.removeAll(Arrays.asList(2, 3)));
        assertEquals(1, multimap.size());
        assertFalse(multimap.containsKey("b"));
        // replaceValues returns the old values, here only 1, and a then holds 4 and 5.
        assertEquals(Arrays.asList(1), Arrays.asList(multimap.replaceValues("a", Arrays.asList(4, 5)).toArray()));
        assertEquals(2, multimap.keys().count("a"));
        Iterator<Map.Entry<String, Integer>> pairs = multimap.entries().iterator();
        assertEquals(Integer.valueOf(4), pairs.next().getValue());
        pairs.remove();
        assertEquals(1, multimap.size());
        // Removing a from the key set removes its remaining value 5 as well.
        multimap.keySet().remove("a");
        assertTrue(multimap.isEmpty());
    }

    @Test
    public void sortedValueRangesWriteThrough() {
        SortedSetMultimap<String, Integer> multimap =
                TaskHelper.wrap(new TreeMap<String, Collection<Integer>>(), new SortedSetSupplier<Integer>(Integer::compare));
        multimap.putAll("k", Arrays.asList(5, 1, 3));
        // The sorted values are 1, 3, 5. Clearing the head set below 4 removes 1 and 3 from the
        // multimap itself, leaving 5.
        multimap.get("k").headSet(4).clear();
        assertEquals(1, multimap.size());
        assertEquals(Integer.valueOf(5), multimap.get("k").first());
    }

    @Test
    public void synchronizedMapViewValuesHoldTheLockAndWriteThrough() {
        SetValuedMultimap<String, Integer> base =
                TaskHelper.create(new HashMap<String, Collection<Integer>>(), new SetSupplier<Integer>(2));
        SynchronizedSetMultimap<String, Integer> multimap = new SynchronizedSetMultimap<>(base, null);
        multimap.put("a", 1);
        Collection<Integer> values = multimap.asMap().get("a");
        // Value views reached by key, or by walking asMap's values, lock on the multimap itself,
        // and adds through them reach the wrapped base.
        assertTrue(((SynchronizedSetView<Integer>) values).mutex == multimap);
        Collection<Integer> walked = multimap.asMap().values().iterator().next();
        assertTrue(((SynchronizedSetView<Integer>) walked).mutex == multimap);
        values.add(2);
        assertEquals(2, base.size());
    }

    @Test
    public void immutableListMultimapGroupsSortsAndInverts() {
        ImmutableBiMap<String, Integer> multimap = ImmutableBiMap.<String, Integer>builder()
                .put("b", 1).put("a", 1).put("b", 2).put("c", 1)
                .orderKeysBy(Collections.<String>reverseOrder()).orderValuesBy(Collections.<Integer>reverseOrder())
                .build();
        // Reverse key order gives c, b, a, and reverse value order lists b's values as 2 then 1.
        assertEquals(Arrays.asList("c", "b", "a"), new ArrayList<>(multimap.keySet()));
        assertEquals(Arrays.asList(2, 1), multimap.get("b"));
        assertTrue(multimap.get("z").isEmpty());
        assertEquals(4, multimap.size());
        assertTrue(multimap.containsEntry("a", 1));
        assertFalse(multimap.containsEntry("a", 2));
        assertEquals(2, multimap.keys().count("b"));
        // Inverting maps 1 back to every key that held it, listed in the key order c, b, a.
        assertEquals(Arrays.asList("c", "b", "a"), multimap.inverse().get(1));
        assertTrue(multimap.inverse().inverse() == multimap);
        // Inverting twice, or calling copyOf on an immutable multimap, returns the same instance,
        // and an empty entry list yields the shared empty one.
        assertTrue(ImmutableBiMap.copyOf(multimap) == multimap);
        assertEquals(multimap, ImmutableBiMap.copyOf(multimap.entries()));
        assertTrue(ImmutableBiMap.copyOf(new ArrayList<Map.Entry<String, Integer>>()) == ImmutableBiMap.<String, Integer>empty());
    }

    @Test
    public void multimapBuilderAppendsToAKeysListAndRefusesNullValues() {
        ImmutableMapBuilder<String, Integer> builder = ImmutableBiMap.<String, Integer>builder().put("a", 1);
        // putValues appends 2 and 3 after the existing 1.
        assertEquals(Arrays.asList(1, 2, 3), builder.putValues("a", 2, 3).build().get("a"));
        try {
            // The same builder, used again after build, refuses a null value.
            builder.put("a", null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void asMapViewRemovesAKeysValuesFromTheMultimap() {
        SetValuedMultimap<String, Integer> multimap =
                TaskHelper.create(new LinkedHashMap<String, Collection<Integer>>(), new SetSupplier<Integer>(2));
        multimap.put("a", 1);
        multimap.put("a", 2);
        multimap.put("b", 3);
        multimap.put("c", 4);
        Map<String, Collection<Integer>> asMap = multimap.asMap();
        Iterator<Map.Entry<String, Collection<Integer>>> entries = asMap.entrySet().iterator();
        Map.Entry<String, Collection<Integer>> first = entries.next();
        first.getValue().add(5);
        assertEquals(5, multimap.size());
        // The first entry is a, holding 1, 2 and now 5. Removing it through the iterator drops all
        // three values, leaving b=3 and c=4.
        entries.remove();
        assertEquals(2, multimap.size());
        // Removing the entry for b, and then key c, which returns its values [4], empties the
        // multimap.
        assertTrue(asMap.entrySet().remove(asMap.entrySet().iterator().next()));
        assertEquals(Arrays.asList(4), new ArrayList<>(asMap.remove("c")));
        assertTrue(multimap.isEmpty());
    }

    @Test
    public void unsignedDecodeReadsRadixPrefixes() {
        // The 0x and # prefixes read hex and a leading 0 reads octal (017 is 15). 4294967295,
        // which is 2^32 minus 1, fits as all one bits, so it reads as -1.
        assertEquals(31, UnsignedInts.decode("0x1F"));
        assertEquals(255, UnsignedInts.decode("#ff"));
        assertEquals(15, UnsignedInts.decode("017"));
        assertEquals(-1, UnsignedInts.decode("4294967295"));
        // The comparator treats -1 as the largest unsigned value, so it orders above 1.
        assertTrue(UnsignedInts.comparator().compare(new int[] {-1}, new int[] {1}) > 0);
    }
    @Test
    public void linkedMultimapWalksPairsInInsertionOrder() {
        NodeLinks<String, Integer> m = new NodeLinks<>(4, 2);
        m.put("b", 1);
        m.put("a", 2);
        m.put("b", 3);
        // Repeating b=1 does not store it again.
        assertFalse(m.put("b", 1));
        // entries lists pairs in insertion order across all keys, not grouped by key.
        assertEquals("[b=1, a=2, b=3]", m.entries().toString());
        assertEquals(Arrays.asList(1, 3), new ArrayList<>(m.get("b")));
        m.remove("b", 1);
        Iterator<Map.Entry<String, Integer>> it = m.entries().iterator();
        it.next();
        // Once b=1 is gone the first pair is a=2. Removing it leaves a with no values, so a leaves
        // the key set.
        it.remove();
        assertEquals("[b=3]", m.entries().toString());
        assertFalse(m.containsKey("a"));
        m.put("a", 4);
        // A new pair goes to the end of the overall order, after b=3.
        assertEquals("[b=3, a=4]", m.entries().toString());
    }
    @Test
    public void linkedListMultimapKeepsOrderAndEditsThroughAKeysList() {
        LinkedMapBase<String, Integer> m = new LinkedMapBase<>();
        // Each list edits one key's values inside m, and adds from either list share one key
        // order, b then a.
        List<Integer> b = new KeyedValueList(m, "b");
        List<Integer> a = new KeyedValueList(m, "a");
        b.add(1);
        a.add(2);
        b.add(3);
        b.add(1);
        assertEquals(Arrays.asList(1, 3, 1), b);
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(m.keySet()));
        // Inserting at index 1 of b's list puts 9 between the first 1 and the 3.
        b.listIterator(1).add(9);
        assertEquals(Arrays.asList(1, 9, 3, 1), b);
        Iterator<String> keys = m.keySet().iterator();
        keys.next();
        // Removing key b through the key set empties b's list view and leaves a's values alone.
        keys.remove();
        assertEquals(Arrays.asList("a"), new ArrayList<>(m.keySet()));
        assertTrue(b.isEmpty());
        assertEquals(Arrays.asList(2), a);
    }
}
