/*
 * Most of these tests check that a view reads live from, or writes through to, the collection
 * behind it. Others pin the output of a percent escaper, an unsigned 64-bit value, an inline
 * executor and a thread-renaming callable on small fixed inputs.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the part's views, iterators, escapers, unsigned numbers and direct executor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaViewsAndEscapersTest {

    @Test
    public void percentEscaperKeepsSafeCharsAndEscapesUtf8Bytes() {
        // The chars "-_.*" stay as they are, and with the flag true a space becomes '+'. '/' and
        // 'ü' become percent-encoded UTF-8 bytes, with ü taking two.
        Marker escaper = new Marker("-_.*", true);
        assertEquals("a-b+c%2F%C3%BC", escaper.escape("a-b c/\u00fc"));
        assertEquals("a%20b", new Marker("", false).escape("a b"));
        try {
            // A space listed as safe while the flag is true throws IllegalArgumentException.
            new Marker(" ", true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void symmetricDifferenceHoldsElementsOfExactlyOneSet() {
        // Only 3 is in both sets, so 1, 2 and 4 remain and the size is 3.
        Set<Integer> view = new SymmetricDifferenceView<Integer>(
                new HashSet<>(Arrays.asList(1, 2, 3)), new HashSet<>(Arrays.asList(3, 4)));
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 4)), new HashSet<>(view));
        assertEquals(3, view.size());
        assertFalse(view.contains(3));
        // Two equal sets give an empty view.
        assertTrue(new SymmetricDifferenceView<Integer>(new HashSet<>(Arrays.asList(5)),
                new HashSet<>(Arrays.asList(5))).isEmpty());
    }

    @Test
    public void mergeSortedInterleavesSortedRuns() {
        List<Integer> merged = new ArrayList<>();
        // The empty iterator adds nothing, and the equal 4s from two runs both come out.
        IteratorSupport.mergeSorted(Arrays.asList(Arrays.asList(1, 4, 9).iterator(),
                Arrays.<Integer>asList().iterator(), Arrays.asList(2, 4, 10).iterator()), Ordering.<Integer>natural())
                .forEachRemaining(merged::add);
        assertEquals(Arrays.asList(1, 2, 4, 4, 9, 10), merged);
    }

    @Test
    public void transformedListsMapBothWaysAndRemoveThrough() {
        List<Integer> from = new ArrayList<>(Arrays.asList(1, 2, 3));
        Function2<Integer, String> name = n -> "n" + n;
        List<String> sequential = new TransformedList<Integer, String>(from, name);
        assertEquals(Arrays.asList("n1", "n2", "n3"), new ArrayList<>(sequential));
        // listIterator(3) starts past the last index, so previous() returns the last mapped
        // element.
        List<String> random = new TransformingList<Integer, String>(from, name);
        java.util.ListIterator<String> it = random.listIterator(3);
        assertEquals("n3", it.previous());
        // remove returns the mapped element and deletes the source element beneath it.
        assertEquals("n1", random.remove(0));
        assertEquals(Arrays.asList(2, 3), from);
    }

    @Test
    public void viewCachingMapKeysAndValuesAreLiveAndCached() {
        final Map<String, Integer> backing = new LinkedHashMap<>();
        backing.put("a", 1);
        backing.put("b", 2);
        // Only the entry set is supplied, and the key and value views are built on it.
        ViewCachingMap<String, Integer> map = new ViewCachingMap<String, Integer>() {
            @Override
            public Set<Map.Entry<String, Integer>> createEntrySet() {
                return backing.entrySet();
            }
        };
        // The same instance is returned on each call, so the key view is cached.
        assertTrue(map.keySet() == map.keySet());
        assertTrue(map.keySet().remove("a"));
        // remove reports false for a key that was never present.
        assertFalse(map.keySet().remove("zz"));
        assertEquals(Arrays.asList(2), new ArrayList<>(map.values()));
        // The key removal wrote through to the backing map.
        assertFalse(backing.containsKey("a"));
    }

    @Test
    public void unsignedLongsCompareAndDivideAboveSignedRange() {
        // This is the largest unsigned 64-bit value, above Long.MAX_VALUE.
        UnsignedLongValue max = UnsignedLongValue.parse("18446744073709551615");
        assertEquals("18446744073709551615", max.toString());
        assertTrue(max.compareTo(UnsignedLongValue.parse("1")) > 0);
        // Dividing by 2 gives floor((2^64 − 1) / 2) = 2^63 − 1, which is the largest signed long.
        assertEquals("9223372036854775807", max.dividedBy(UnsignedLongValue.parse("2")).toString());
        try {
            // One past the maximum cannot fit in 64 bits, so parse throws NumberFormatException.
            UnsignedLongValue.parse("18446744073709551616");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void directExecutorRunsInlineAndRefusesAfterShutdown() throws Exception {
        TrackingExecutor executor = new TrackingExecutor();
        int[] runs = {0};
        // execute runs the task on the calling thread before it returns, so the counter is already
        // 1.
        executor.execute(() -> runs[0]++);
        assertEquals(1, runs[0]);
        assertEquals(Integer.valueOf(7), executor.submit(() -> 7).get());
        executor.shutdown();
        // No task runs in the background, so termination completes at once after shutdown.
        assertTrue(executor.awaitTermination(1, TimeUnit.MILLISECONDS));
        try {
            executor.execute(() -> runs[0]++);
            fail();
        } catch (RejectedExecutionException expected) {
        }
    }

    @Test
    public void renamingCallableNamesTheThreadOnlyWhileItRuns() throws Exception {
        String before = Thread.currentThread().getName();
        // The thread carries the supplied name only during the call, and its earlier name is
        // restored afterwards.
        String during = ThreadNames.renamingCallable(() -> Thread.currentThread().getName(), () -> "worker-1").call();
        assertEquals("worker-1", during);
        assertEquals(before, Thread.currentThread().getName());
    }

    @Test
    public void synchronizedListLocksOnItselfAndSharesTheLockWithRandomAccessSubLists() {
        List<String> backing = new ArrayList<>(Arrays.asList("a", "b", "c"));
        // With a null mutex, the list locks on itself.
        SynchronizedList<String> list = new SynchronizedList<>(backing, null);
        assertTrue(list.mutex == list);
        // The sublist uses the parent's mutex, and over an ArrayList it is RandomAccess.
        SynchronizedList<String> sub = (SynchronizedList<String>) list.subList(1, 3);
        assertTrue(sub.mutex == list);
        assertTrue(sub instanceof java.util.RandomAccess);
        // Clearing the sublist removes b and c from the backing list.
        sub.clear();
        assertEquals(Arrays.asList("a"), backing);
    }
}
