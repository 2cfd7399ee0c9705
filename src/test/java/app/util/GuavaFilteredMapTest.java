/*
 * Checks views that narrow or recompute a backing collection, and confirms that changes made
 * through a view reach that collection. A filtered map, a multimap's values view and a filtered
 * bimap all apply one even-value predicate on reads, writes and removals. A transformed navigable
 * map builds each value from key and value in every navigation. A filtered sorted set answers
 * first, last and ranges using only elements that pass.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A filtered map shows and takes only pairs that satisfy its predicate, also through entries, keys and its inverse;
 * a transformed navigable map computes each value from its entry, also in its sub-maps; a filtered sorted set's ends
 * and ranges skip what the filter refuses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaFilteredMapTest {

    /**
     * The predicate tests whole entries but looks only at the value: an entry passes when its
     * value is even.
     */
    private static final Matcher3<Map.Entry<String, Integer>> EVEN_VALUE = new Matcher3<Map.Entry<String, Integer>>() {
        @Override
        public boolean test(Map.Entry<String, Integer> entry) {
            return entry.getValue() % 2 == 0;
        }
    };

    @Test
    public void onlyMatchingPairsAreSeenOrTaken() {
        Map<String, Integer> unfiltered = new HashMap<>();
        unfiltered.put("one", 1);
        unfiltered.put("two", 2);
        unfiltered.put("four", 4);
        // Of one=1, two=2 and four=4, only two and four pass, so size is 2 and "one" is hidden
        // even though it is still stored.
        FilteredMap<String, Integer> map = new FilteredMap<>(unfiltered, EVEN_VALUE);
        assertEquals(2, map.size());
        assertNull(map.get("one"));
        assertFalse(map.containsKey("one"));
        try {
            // 3 is odd, so put must throw and must not reach the backing map.
            map.put("three", 3);
            fail();
        } catch (IllegalArgumentException expected) {
            assertFalse(unfiltered.containsKey("three"));
        }
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            try {
                // Every visible entry must refuse the odd value 5; the test accepts any
                // RuntimeException.
                entry.setValue(5);
                fail();
            } catch (RuntimeException expected) {
            }
        }
        // removeAll through the filtered key set removes only visible keys, so "two" goes and
        // "one" stays in the backing map.
        map.keySet().removeAll(Arrays.asList("one", "two"));
        assertEquals(Integer.valueOf(1), unfiltered.get("one"));
        assertFalse(unfiltered.containsKey("two"));
    }

    @Test
    public void filteredMultimapValuesRemoveOnlyMatchingPairs() {
        NodeLinks<String, Integer> unfiltered = new NodeLinks<>(2, 2);
        unfiltered.put("a", 1);
        unfiltered.put("a", 2);
        unfiltered.put("b", 4);
        // The proxy answers getFilteredMultimap with the backing multimap and every other method
        // with EVEN_VALUE, which is what MapValuesView asks it for.
        FilteredMultimap<String, Integer> filtered = (FilteredMultimap<String, Integer>) Proxy.newProxyInstance(
                FilteredMultimap.class.getClassLoader(), new Class<?>[] {FilteredMultimap.class},
                (proxy, method, args) -> method.getName().equals("getFilteredMultimap") ? unfiltered : EVEN_VALUE);
        MapValuesView<String, Integer> values = new MapValuesView<>(filtered);
        // Only pairs that pass the filter are removed: a=2 goes, while a=1 is odd and stays even
        // though 1 is listed.
        values.removeAll(Arrays.asList(1, 2));
        assertEquals("[a=1, b=4]", unfiltered.entries().toString());
        // retainAll removes the passing pairs whose values are not listed, so b=4 goes and the odd
        // a=1 stays.
        values.retainAll(Arrays.asList(2));
        assertEquals("[a=1]", unfiltered.entries().toString());
    }

    @Test
    public void filteredBiMapInverseUsesTheSamePredicate() {
        BiMapBase<String, Integer> biMap = new BiMapBase<String, Integer>(new HashMap<String, Integer>(), new HashMap<Integer, String>()) {};
        biMap.put("one", 1);
        biMap.put("two", 2);
        FilteredBiMap<String, Integer> map = new FilteredBiMap<>(biMap, EVEN_VALUE);
        // The inverse applies the same predicate, so 2 finds "two" and 1 is hidden.
        assertEquals("two", map.inverse().get(2));
        assertNull(map.inverse().get(1));
        assertEquals(1, map.values().size());
    }

    @Test
    public void transformedNavigableMapComputesValuesFromEntries() {
        NavigableMap<String, Integer> counts = new TreeMap<>();
        counts.put("a", 1);
        counts.put("b", 2);
        counts.put("c", 3);
        // Each value is the key followed by the value, for example "b" and 2 give "b2".
        NavigableMap<String, String> labels = EntryIterators.transformEntries(counts, (key, value) -> key + value);
        assertEquals("c3", labels.lastEntry().getValue());
        // floorEntry("bb") finds "b", the greatest key not above "bb".
        assertEquals("b2", labels.floorEntry("bb").getValue());
        // In descending order, headMap("a") holds the keys before "a", namely c then b, and leaves
        // out "a" itself.
        assertEquals(Arrays.asList("c3", "b2"), new java.util.ArrayList<>(labels.descendingMap().headMap("a").values()));
        // Polling through the view removes "a" from counts itself.
        labels.pollFirstEntry();
        assertFalse(counts.containsKey("a"));
    }

    @Test
    public void boundedSortedSetEndsAndRangesSkipRefusedElements() {
        Matcher3<Integer> odd = new Matcher3<Integer>() {
            @Override
            public boolean test(Integer value) {
                return value % 2 != 0;
            }
        };
        // Of the backing elements, only 3 and 5 are odd, so the view holds just those two.
        BoundedSortedSet<Integer> set = new BoundedSortedSet<>(new TreeSet<>(Arrays.asList(2, 3, 4, 5, 6, 8)), odd);
        assertEquals(Integer.valueOf(3), set.first());
        assertEquals(Integer.valueOf(5), set.last());
        // subSet(4, 8) covers 4 to 7, and of these only 5 passes.
        assertEquals(Arrays.asList(5), Arrays.asList(set.subSet(4, 8).toArray()));
        assertEquals(new TreeSet<>(Arrays.asList(3, 5)), set);
        try {
            // tailSet(6) covers 6 and 8, which are both even, so the view is empty and last must
            // throw.
            set.tailSet(6).last();
            fail();
        } catch (java.util.NoSuchElementException expected) {
        }
    }
}
