/*
 * Exercises the collection helpers, one rule per test. The tests cover what the immutable list,
 * set, map and bimap hold and refuse, the semantics of orderings and ranges, and eviction by
 * capacity. They also cover insertion order kept through removals, precondition messages,
 * fixed-size key combinations and stacked filters. Each test builds its own inputs, so none
 * depends on another.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the part's collections carry: immutability, order, de-duplication, ranges and eviction. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaCollectionsTest {

    @Test
    public void immutableListHoldsACopyAndRefusesChange() {
        List<String> source = new ArrayList<>(Arrays.asList("a", "b"));
        // The builder takes the elements when it builds, so adding "c" to source afterwards must
        // not change the list; the sublist of source contributes only "b".
        ImmutableList<String> list = ImmutableList.<String>builder().add("a").addAll(source.subList(1, 2)).build();
        source.add("c");
        assertEquals(Arrays.asList("a", "b"), list);
        assertEquals(Arrays.asList("b"), list.subList(1, 2));
        try {
            list.add("c");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // A null element is refused with NullPointerException when the list is created.
            ImmutableList.of("a", null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void immutableSetDropsDuplicatesAndKeepsFirstOrder() {
        // "b" appears twice and keeps its first position, giving b, a, c; the copyOf check below
        // shows that set equality ignores order.
        ElementFilter<String> set = ElementFilter.of("b", "a", "b", "c");
        assertEquals(Arrays.asList("b", "a", "c"), new ArrayList<>(set));
        assertTrue(set.contains("c"));
        assertFalse(set.contains("d"));
        assertEquals(ElementFilter.copyOf(Arrays.asList("c", "a", "b")), set);
    }

    @Test
    public void immutableMapFindsValuesAndRefusesDuplicateKeys() {
        ImmutableMap<String, Integer> map = ImmutableMap.<String, Integer>builder().put("x", 1).put("y", 2).build();
        assertEquals(Integer.valueOf(2), map.get("y"));
        assertNull(map.get("z"));
        assertEquals(Arrays.asList("x", "y"), new ArrayList<>(map.keySet()));
        try {
            // Two equal keys must fail when the map is created, rather than one value silently
            // replacing the other.
            ImmutableMap.of("x", 1, "x", 2);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void immutableBimapLooksUpBothWaysAndRefusesRepeatedValues() {
        FrozenMap<String, Integer> map = new ImmutableMapBuilder2<String, Integer>().put("a", 1).put("b", 2).build();
        assertEquals("b", map.inverse().get(2));
        // Inverting twice gives back a map that looks up by key, so "a" finds 1.
        assertEquals(Integer.valueOf(1), map.inverse().inverse().get("a"));
        try {
            // Two keys that share value 1 could not be inverted, so building the map must throw.
            FrozenMap.ofTwo("a", 1, "b", 1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void orderingsSortReverseAndPutNullsLast() {
        assertEquals(Arrays.asList(1, 2, 3), Ordering.natural().sortedCopy(Arrays.asList(3, 1, 2)));
        assertEquals(Arrays.asList(3, 2, 1), Ordering.natural().reverse().sortedCopy(Arrays.asList(1, 3, 2)));
        List<Integer> withNull = new ArrayList<>(Arrays.asList(2, null, 1));
        // nullsLast sorts the non-null values naturally and puts null after them, so 2, null, 1
        // becomes 1, 2, null.
        withNull.sort(Ordering.<Integer>natural().nullsLast());
        assertEquals(Arrays.asList(1, 2, null), withNull);
        // The sorted set both orders the elements and drops the second 1.
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(SortedImmutableSet.copyOf(Arrays.asList(3, 1, 2, 1))));
    }

    @Test
    public void rangesIncludeOnlyTheirClosedEnds() {
        Range<Integer> closed = Range.closed(1, 3);
        assertTrue(closed.contains(1) && closed.contains(3));
        assertFalse(closed.contains(4));
        // An open range leaves out both ends, so of 1, 2 and 3 only 2 is inside; atMost is closed
        // at 3 and lessThan is open there.
        Range<Integer> open = Range.open(1, 3);
        assertTrue(open.contains(2));
        assertFalse(open.contains(1) || open.contains(3));
        assertTrue(Range.atMost(3).contains(3));
        assertFalse(Range.lessThan(3).contains(3));
        assertEquals(BoundType.CLOSED, closed.upperBoundType());
        assertEquals(BoundType.OPEN, open.lowerBoundType());
    }

    @Test
    public void evictingQueueDropsTheOldest() {
        // With capacity 2, adding "c" evicts "a", the oldest element, and leaves b then c.
        EvictingQueue<String> queue = EvictingQueue.create(2);
        queue.add("a");
        queue.add("b");
        queue.add("c");
        assertEquals(Arrays.asList("b", "c"), new ArrayList<>(queue));
    }

    @Test
    public void entryTableKeepsInsertionOrderThroughRemovals() {
        EntryTable<String, Integer> table = new EntryTable<>();
        table.put("z", 1);
        table.put("a", 2);
        table.put("m", 3);
        table.remove("a");
        // "a" was removed; re-putting "z" only replaces its value, so z stays first, the order is
        // z then m, and the first entry holds 4.
        table.put("z", 4);
        assertEquals(Arrays.asList("z", "m"), new ArrayList<>(table.keySet()));
        Map.Entry<String, Integer> first = table.entrySet().iterator().next();
        assertEquals(Integer.valueOf(4), first.getValue());
    }

    @Test
    public void preconditionsRejectBadIndexesAndNamesTheirArguments() {
        try {
            // Index 2 is out of range for size 2, because the valid element indexes are 0 and 1.
            Preconditions6.checkElementIndex(2, 2);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
        try {
            // Each %s takes the next argument; the argument left over, 3, is appended in brackets,
            // giving "1 of 2 [3]".
            Preconditions6.checkArgument(false, "%s of %s", 1, 2, 3);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("1 of 2 [3]", expected.getMessage());
        }
    }

    @Test
    public void linkedCompactSetKeepsInsertionOrderThroughRemovals() {
        // The set starts as c, a, b, e; removing a and adding d gives c, b, e, d, and removing c
        // through the iterator leaves b, e, d.
        CompactHashSet2<String> set = CompactHashSet2.of("c", "a", "b", "e");
        set.remove("a");
        set.add("d");
        java.util.Iterator<String> it = set.iterator();
        assertEquals("c", it.next());
        it.remove();
        assertEquals(Arrays.asList("b", "e", "d"), new ArrayList<>(set));
    }

    @Test
    public void combinationsWalkEachSubsetOfTheSizeOnce() {
        // Over a, b and c, the 2-element subsets are {a,b}, {a,c} and {b,c}; a size of 3 with
        // three distinct sets seen shows each one is visited once, and a 1-element set is not a
        // member.
        KeyCombinationSet pairs = new KeyCombinationSet(2, ImmutableMap.of("a", 0, "b", 1, "c", 2));
        Set<Set<Object>> seen = new HashSet<>();
        for (Object pair : pairs) {
            seen.add(new HashSet<Object>((Set<?>) pair));
        }
        assertEquals(3, pairs.size());
        assertEquals(3, seen.size());
        assertTrue(seen.contains(new HashSet<Object>(Arrays.asList("a", "c"))));
        assertFalse(pairs.contains(new HashSet<Object>(Arrays.asList("a"))));
    }

    @Test
    public void filteringAFilteredCollectionNarrowsIt() {
        List<Integer> numbers = new ArrayList<>(Arrays.asList(1, 2, 3, 4));
        // The second filter is combined with the first, so of 1 to 4 only values above 1 and below
        // 4 remain: 2 and 3.
        FilteredCollection2<Integer> aboveOne = new FilteredCollection2<>(numbers, n -> n > 1);
        assertEquals(Arrays.asList(2, 3), new ArrayList<>(aboveOne.filter(n -> n < 4)));
    }
}
