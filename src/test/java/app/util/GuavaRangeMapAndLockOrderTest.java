/*
 * Robolectric-run JUnit tests of range maps, range sets, lock-order tracking and type-keyed
 * instance maps. Each test builds its subject from literal ranges or locks and checks the exact
 * ranges, lookups or exceptions that follow. The expected ranges are worked out by hand from the
 * inputs, so any change in how bounds are cut, merged or ordered shows up as a mismatch. Tests of
 * serialized forms call replacement or toRangeSet directly rather than going through a stream.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The immutable and tree range maps' look-up and sub-range views, the immutable one rebuilt from its serialized
 * form; lock-order tracking; type-to-instance maps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaRangeMapAndLockOrderTest {

    @Test
    public void subRangeMapCutsItsEndRangesAndNests() {
        // Ranges are given sorted and disjoint, with values in a parallel list matched by
        // position.
        ImmutableRangeMap<Integer, String> map = new ImmutableRangeMap<>(
                ImmutableList.of(Range.closedOpen(1, 3), Range.closedOpen(5, 8), Range.closed(10, 12)),
                ImmutableList.of("a", "b", "c"));
        assertEquals("b", map.get(7));
        // 8 is excluded by closedOpen(5, 8) and lies in no other range.
        assertNull(map.get(8));
        // The span runs from the lowest lower bound to the highest upper bound, gaps included: [1,
        // 12].
        assertEquals(Range.closed(1, 12), map.span());

        // Cutting with [2, 6] turns [1, 3) into [2, 3) and [5, 8) into [5, 6], and drops [10, 12].
        ImmutableRangeMap<Integer, String> sub = map.subRangeMap(Range.closed(2, 6));
        Map<Range<Integer>, String> expected = new LinkedHashMap<>();
        expected.put(Range.closedOpen(2, 3), "a");
        expected.put(Range.closed(5, 6), "b");
        assertEquals(expected, sub.asMapOfRanges());
        assertNull(sub.get(7));
        // Nested cut: [0, 2] meets [2, 3) only at 2, so the result is [2, 2].
        assertEquals(Collections.singletonMap(Range.closed(2, 2), "a"), sub.subRangeMap(Range.closed(0, 2)).asMapOfRanges());
        // (3, 5) excludes 5, and [1, 3) excludes 3, so no stored range reaches inside it.
        assertEquals(0, map.subRangeMap(Range.open(3, 5)).asMapOfRanges().size());
    }

    /** The tree range map: a put cuts the ranges it overlaps; a sub-range map's views change the map inside it. */
    @Test
    public void treeRangeMapCutsOverlapsAndItsSubMapWritesThrough() {
        ImmutableMapSource<Integer, String> map = new ImmutableMapSource<>();
        // Putting [4, 9] "b" over [1, 6) "a" cuts "a" back to [1, 4).
        map.put(Range.closedOpen(1, 6), "a");
        map.put(Range.closed(4, 9), "b");
        // Coalescing joins [9, 12) to [4, 9], which touches it at 9 with the same value, giving
        // one range [4, 12).
        map.putCoalescing(Range.closedOpen(9, 12), "b");
        Map<Range<Integer>, String> expected = new LinkedHashMap<>();
        expected.put(Range.closedOpen(1, 4), "a");
        expected.put(Range.closedOpen(4, 12), "b");
        assertEquals(expected, map.asMapOfRanges());

        // Over [1, 4) "a" and [4, 12) "b", the sub-map holds [2, 4) "a" and [4, 5] "b".
        RangeMapping<Integer, String> sub = map.subRangeMap(Range.closed(2, 5));
        assertEquals(Range.closed(2, 5), sub.span());
        assertEquals("b", sub.asMapOfRanges().get(Range.closed(4, 5)));
        assertEquals(java.util.Arrays.asList(Range.closed(4, 5), Range.closedOpen(2, 4)),
                new java.util.ArrayList<>(sub.asDescendingMapOfRanges().keySet()));
        // Removing "a" through the sub-map clears only its part inside [2, 5], which is [2, 4),
        // leaving [1, 2) in the map.
        sub.asMapOfRanges().values().removeAll(Collections.singleton("a"));
        expected.remove(Range.closedOpen(1, 4));
        expected.put(Range.closedOpen(1, 2), "a");
        assertEquals(expected, map.asMapOfRanges());
    }

    @Test
    public void takingLocksInBothOrdersFails() {
        // One tracker is shared by both locks, so it records the order in which they are taken.
        LockTracker tracker = new LockTracker();
        TrackingLock first = new TrackingLock(tracker, new LockDescriptor("first"), false);
        TrackedReadWriteLock second = new TrackedReadWriteLock(tracker, new LockDescriptor("second"), false);
        Lock secondRead = second.readLock();
        // Taking first and then second's read lock records first before second.
        first.lock();
        secondRead.lock();
        secondRead.unlock();
        first.unlock();

        secondRead.lock();
        try {
            // Holding second while taking first reverses the recorded order; the message names the
            // held lock, then the one being taken.
            first.lock();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("second -> first", expected.getMessage());
        } finally {
            secondRead.unlock();
        }
        // With no other tracked lock held, taking first on its own is accepted again.
        first.lock();
        first.unlock();
    }

    @Test
    public void instanceMapsKeyInstancesByTheirType() {
        TypedInstanceMap2<Number> mutable = new TypedInstanceMap2<>();
        // putInstance returns the previous value, null on the first put; putTypedInstance then
        // returns the replaced 1.
        assertNull(mutable.putInstance(Integer.class, 1));
        assertEquals(Integer.valueOf(1), mutable.putTypedInstance(TypeKey.of(Integer.class), 2));
        assertEquals(Integer.valueOf(2), mutable.getInstance(Integer.class));
        assertNull(mutable.getInstance(Long.class));
        try {
            // Plain Map.put is refused, so instances go in only through the typed put methods.
            mutable.put(TypeKey.of(Long.class), 3L);
            fail();
        } catch (UnsupportedOperationException expected) {
        }

        // A builder-built map refuses putInstance with UnsupportedOperationException.
        TypedInstanceMap<CharSequence> frozen = TypedInstanceMap.<CharSequence>builder().put(String.class, "a").build();
        assertEquals("a", frozen.getTypedInstance(TypeKey.of(String.class)));
        assertEquals(1, frozen.size());
        try {
            frozen.putInstance(String.class, "b");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void serializedRangeSetRebuildsItsValuesInTheDomain() {
        // [1, 3] and (5, 7] over the integer domain expand to 1, 2, 3, 6, 7; 5 is excluded by the
        // open bound.
        Object values = new RangeSetSerialization<Integer>(
                ImmutableList.of(Range.closed(1, 3), Range.openClosed(5, 7)), DiscreteDomain.integers()).toRangeSet();
        assertEquals(java.util.Arrays.asList(1, 2, 3, 6, 7), new java.util.ArrayList<>((java.util.Set<?>) values));
        assertEquals(5, ((java.util.Set<?>) values).size());
    }

    @Test
    public void rangeSetSnapshotRebuildsTheRangeSet() {
        // Range.all() contains every value, Integer.MIN_VALUE included.
        ImmutableRangeSet<Integer> all = (ImmutableRangeSet<Integer>) new RangeSetSnapshot<Integer>(
                ImmutableList.of(Range.<Integer>all())).toRangeSet();
        assertEquals(true, all.contains(Integer.MIN_VALUE));
        ImmutableRangeSet<Integer> some = (ImmutableRangeSet<Integer>) new RangeSetSnapshot<Integer>(
                ImmutableList.of(Range.closed(1, 3))).toRangeSet();
        assertEquals(true, some.contains(3));
        assertEquals(false, some.contains(4));
        // An empty range list rebuilds into a set that contains nothing.
        assertEquals(false, ((ImmutableRangeSet<Integer>) new RangeSetSnapshot<Integer>(
                ImmutableList.<Range<Integer>>of()).toRangeSet()).contains(1));
    }

    @Test
    public void serializedRangeMapRebuildsInOrderAndRefusesOverlaps() {
        // The ranges are supplied out of order; the rebuilt map sorts them, so [1, 5) comes before
        // [5, 7].
        ImmutableRangeMap<Integer, String> map = (ImmutableRangeMap<Integer, String>) new SerializedMap<Integer, String>(
                FrozenMap.ofTwo(Range.closed(5, 7), "b", Range.closedOpen(1, 5), "a")).replacement();
        assertEquals(java.util.Arrays.asList(Range.closedOpen(1, 5), Range.closed(5, 7)), map.ranges);
        // 5 belongs to [5, 7] because [1, 5) excludes it.
        assertEquals("b", map.get(5));
        assertNull(((ImmutableRangeMap<Integer, String>) new SerializedMap<Integer, String>(
                FrozenMap.<Range<Integer>, String>emptyMap()).replacement()).get(1));
        try {
            // [1, 5] and [5, 7] share 5, so the rebuild rejects them as overlapping.
            new SerializedMap<Integer, String>(FrozenMap.ofTwo(Range.closed(1, 5), "a", Range.closed(5, 7), "b")).replacement();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void treeRangeSetMergesConnectedRangesAndSplitsOnRemove() {
        NavigableRangeSet<Integer> set = NavigableRangeSet.create();
        set.add(Range.closed(1, 3));
        // [1, 3] and [3, 5] connect at 3 and merge into [1, 5]; [7, 8] stays separate.
        set.add(Range.closed(3, 5));
        set.add(Range.closed(7, 8));
        assertEquals(java.util.Arrays.asList(Range.closed(1, 5), Range.closed(7, 8)), new java.util.ArrayList<>(set.asRanges()));
        // Removing (2, 4) keeps 2 and 4, so [1, 5] splits into [1, 2] and [4, 5].
        set.remove(Range.open(2, 4));
        assertEquals(java.util.Arrays.asList(Range.closed(1, 2), Range.closed(4, 5), Range.closed(7, 8)),
                new java.util.ArrayList<>(set.asRanges()));
        assertEquals(Range.open(5, 7), set.complement().rangeContaining(6));
        // 4 is in the set, so the complement has no range containing it.
        assertNull(set.complement().rangeContaining(4));
    }

    @Test
    public void treeSubRangeSetAndComplementCutRangesBothWays() {
        NavigableRangeSet<Integer> set = NavigableRangeSet.create();
        set.add(Range.closed(1, 2));
        set.add(Range.closed(4, 5));
        set.add(Range.closed(7, 8));
        // Cutting with [2, 7] trims [1, 2] to [2, 2] and [7, 8] to [7, 7].
        RangeSet<Integer> sub = set.subRangeSet(Range.closed(2, 7));
        assertEquals(java.util.Arrays.asList(Range.closed(2, 2), Range.closed(4, 5), Range.closed(7, 7)),
                new java.util.ArrayList<>(sub.asRanges()));
        assertEquals(java.util.Arrays.asList(Range.closed(7, 7), Range.closed(4, 5), Range.closed(2, 2)),
                new java.util.ArrayList<>(sub.asDescendingSetOfRanges()));
        // open(2, 7) excludes 2 and 7, so only [4, 5] remains.
        assertEquals(java.util.Arrays.asList(Range.closed(4, 5)),
                new java.util.ArrayList<>(set.subRangeSet(Range.open(2, 7)).asRanges()));
        // The complement gaps (2, 4) and (5, 7), cut to [3, 6], become [3, 4) and (5, 6], listed
        // here in descending order.
        assertEquals(java.util.Arrays.asList(Range.openClosed(5, 6), Range.closedOpen(3, 4)),
                new java.util.ArrayList<>(set.complement().subRangeSet(Range.closed(3, 6)).asDescendingSetOfRanges()));
        // closedOpen(4, 4) is empty, so nothing falls inside it.
        assertTrue(set.subRangeSet(Range.closedOpen(4, 4)).asRanges().isEmpty());
        assertEquals(java.util.Arrays.asList(Range.greaterThan(8), Range.open(5, 7), Range.open(2, 4), Range.lessThan(1)),
                new java.util.ArrayList<>(set.complement().asDescendingSetOfRanges()));
        NavigableRangeSet<Integer> unbounded = NavigableRangeSet.create();
        unbounded.add(Range.atMost(0));
        unbounded.add(Range.atLeast(3));
        // atMost(0) and atLeast(3) cover both ends, so the complement is the single gap (0, 3)
        // with no unbounded pieces.
        assertEquals(java.util.Arrays.asList(Range.open(0, 3)),
                new java.util.ArrayList<>(unbounded.complement().asDescendingSetOfRanges()));
    }
}
