/*
 * Robolectric-run JUnit tests of executor, queue, multimap, table and type-variable helpers. Each
 * test builds its subject directly, drives it through a short sequence of calls and checks the
 * result against hand-worked values. Several tests change the backing structure after wrapping it,
 * which shows that the view reads through live. They then call each write path of the view to
 * confirm it throws while the backing stays as it was. The tests share no state.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A serial executor runs its tasks one after another on one worker handed to its executor; a min-max priority
 * queue hands out its least and greatest elements and drops the greatest past its maximum size; an unmodifiable
 * multiset, sorted multimap and map entries show their backing and refuse changes; a multimap's map view removes a key
 * with its entry; a table drops a row with its last cell, a sorted one keeps its rows (and a tree table its
 * columns and row ranges) in order, and its read-only view
 * refuses changes to a row; a synchronized table's row map follows the table; a type variable resolver keeps its own declaration's variables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaQueuesAndViewsTest {

    @Test
    public void serialExecutorRunsTasksInOrderOnOneWorkerPastAFailure() {
        // Collects the worker Runnables the executor hands out instead of running them, so the
        // test chooses when the worker runs.
        List<Runnable> workers = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        SerialExecutor2 executor = new SerialExecutor2(workers::add);
        executor.execute(() -> ran.add("a"));
        executor.execute(() -> { throw new IllegalStateException(); });
        executor.execute(() -> ran.add("c"));
        // Three execute calls made before any worker ran produce one worker submission; the second
        // and third tasks join the pending queue.
        assertEquals(1, workers.size());
        assertEquals(RunState.QUEUED, SerialExecutor2.getState(executor));
        // Running the single worker drains every queued task in submission order.
        workers.get(0).run();
        assertEquals(Arrays.asList("a", "c"), ran);
        assertEquals(RunState.IDLE, SerialExecutor2.getState(executor));
        // Once the executor is idle again, a new task needs a fresh worker, so the worker list
        // grows to two.
        executor.execute(() -> ran.add("d"));
        assertEquals(2, workers.size());
    }

    @Test
    public void minMaxQueueGivesBothEndsAndKeepsTheLeastWithinItsMaximumSize() {
        // Seven values with a maximum size of five: the two greatest, 8 and 9, are dropped, which
        // leaves 1, 2, 3, 6 and 7 and makes 7 the last element.
        MinMaxPriorityQueue<Integer> queue = MinMaxPriorityQueue.withMaxSize(5).buildFrom(
                Arrays.asList(9, 3, 7, 1, 8, 2, 6));
        assertEquals(5, queue.size());
        assertEquals(Integer.valueOf(7), queue.peekLast());
        assertTrue(queue.isValidHeap());
        List<Integer> seen = new ArrayList<>();
        // Removes odd values while iterating; seen collects each visited element, and the sorted
        // check at 74 proves removal neither skips nor repeats an element.
        for (Iterator<Integer> it = queue.iterator(); it.hasNext(); ) {
            Integer next = it.next();
            seen.add(next);
            if (next % 2 == 1) {
                it.remove();
            }
        }
        Collections.sort(seen);
        assertEquals(Arrays.asList(1, 2, 3, 6, 7), seen);
        // Only 2 and 6 survive the odd-value removal, so pollFirst gives 2, pollLast gives 6, and
        // the queue is then empty.
        assertEquals(Integer.valueOf(2), queue.pollFirst());
        assertEquals(Integer.valueOf(6), queue.pollLast());
        assertTrue(queue.isEmpty());
    }

    @Test
    public void unmodifiableMultisetShowsItsBackingAndRefusesChanges() {
        Map<String, Collection<Integer>> backing = new LinkedHashMap<>();
        SetValuedMultimap<String, Integer> multimap = TaskHelper.create(backing, new SetSupplier<Integer>(2));
        multimap.put("a", 1);
        // The view wraps keys() before the second put, and count("a") of 2 shows it reads the
        // multimap live.
        Multiset<String> view = new UnmodifiableMultiset<>(multimap.keys());
        multimap.put("a", 2);
        assertEquals(2, view.count("a"));
        try {
            view.add("b");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // Each write path is tried in turn: add, removal through elementSet, and removal
            // through the iterator.
            view.elementSet().remove("a");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        Iterator<String> elements = view.iterator();
        elements.next();
        try {
            elements.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // Both values remain, so none of the refused calls changed the multimap.
        assertEquals(2, multimap.get("a").size());
    }

    @Test
    public void unmodifiableEntriesShowTheMapAndRefuseChanges() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("a", 1);
        Iterator<Map.Entry<String, Integer>> entries = new EntrySetView3<>(map.entrySet()).iterator();
        Map.Entry<String, Integer> entry = entries.next();
        assertEquals("a", entry.getKey());
        try {
            entry.setValue(2);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            entries.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals(Integer.valueOf(1), map.get("a"));
    }

    @Test
    public void unmodifiableSortedMultimapKeepsValueOrderAndRefusesChanges() {
        // TreeSet::new supplies each key's value collection, so values read back sorted: 3 then 1
        // is stored as 1, 3.
        SortedSetMultimap<String, Integer> multimap = TaskHelper.wrap(new LinkedHashMap<String, Collection<Integer>>(), TreeSet::new);
        multimap.put("a", 3);
        multimap.put("a", 1);
        UnmodifiableSortedMultimap<String, Integer> view = new UnmodifiableSortedMultimap<>(multimap);
        assertEquals(Arrays.asList(1, 3), new ArrayList<>(view.get("a")));
        try {
            view.put("a", 2);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            // The per-key collection reached through asMap is also read-only.
            view.asMap().get("a").clear();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // A put on the backing multimap after wrapping appears in the view at its sorted place.
        multimap.put("a", 2);
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<>(view.get("a")));
    }

    @Test
    public void multimapMapViewRemovesAKeyThroughItsEntry() {
        SetValuedMultimap<String, Integer> multimap = TaskHelper.create(new LinkedHashMap<String, Collection<Integer>>(), new SetSupplier<Integer>(2));
        multimap.put("a", 1);
        multimap.put("a", 2);
        multimap.put("b", 3);
        MultimapAsMap<String, Integer> map = new MultimapAsMap<>(multimap);
        // The first entry is key "a" because the backing LinkedHashMap keeps insertion order.
        Map.Entry<String, Collection<Integer>> first = map.entrySet().iterator().next();
        assertEquals("a", first.getKey());
        assertEquals(2, first.getValue().size());
        // Removing the entry drops key "a" with both its values, leaving only b's single value, so
        // size is 1.
        assertTrue(map.entrySet().remove(first));
        assertEquals(1, multimap.size());
        // A removed key reads as null here, not as an empty collection.
        assertEquals(null, map.get("a"));
    }

    @Test
    public void tablesDropEmptyRowsAndSortedOnesKeepRowOrder() {
        OrderedTable<String, Integer, String> table = OrderedTable.create();
        table.put("b", 1, "b1");
        table.put("a", 2, "a2");
        table.put("a", 1, "a1");
        // OrderedTable keeps rows in insertion order (b before a), not in sorted order.
        assertEquals(Arrays.asList("b", "a"), new ArrayList<>(table.rowKeySet()));
        assertEquals(2, table.column(1).size());
        assertEquals("a2", table.remove("a", 2));
        // Removing b's only cell through the column view also removes row b, leaving the single
        // cell a1.
        table.column(1).remove("b");
        assertFalse(table.containsRow("b"));
        assertEquals(1, table.size());
        // SortedTable2 over a TreeMap keeps rows sorted; putAll copies a1 in beside c3, so "a"
        // comes first.
        SortedTable2<String, Integer, String> sorted =
                new SortedTable2<>(new TreeMap<String, Map<Integer, String>>(), new MapFactory<Integer, String>(2));
        sorted.put("c", 3, "c3");
        sorted.putAll(table);
        assertEquals("a", sorted.rowKeySet().first());
        // With rows a and c, headMap("b") holds only "a".
        assertEquals(Collections.singleton("a"), sorted.rowMap().headMap("b").keySet());
        UnmodifiableRowSortedTable<String, Integer, String> readOnly = new UnmodifiableRowSortedTable<>(sorted);
        try {
            // A row map reached through the read-only view refuses put.
            readOnly.rowMap().get("c").put(4, "c4");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        // A row added to sorted after readOnly was built shows in readOnly, so headMap("c") now
        // ends at "b".
        sorted.put("b", 2, "b2");
        assertEquals("b", readOnly.rowMap().headMap("c").lastKey());
    }

    @Test
    public void synchronizedTableRowMapFollowsTheTableAndRemovesARow() {
        OrderedTable<String, Integer, String> table = OrderedTable.create();
        // The row map is taken before any cell exists, yet it sees the puts made afterwards.
        Map<String, Map<Integer, String>> rows = new SynchronizedTable<>(table, new Object()).rowMap();
        table.put("a", 1, "a1");
        table.put("b", 2, "b2");
        assertEquals("b2", rows.get("b").get(2));
        assertEquals(2, rows.size());
        // remove returns the removed row's cells and takes the row out of the table.
        assertEquals(Collections.singletonMap(1, "a1"), rows.remove("a"));
        assertFalse(table.containsRow("a"));
    }

    @Test
    public void rowIteratorRefusesNullValuesAndDropsTheRowItEmpties() {
        OrderedTable<String, Integer, String> table = OrderedTable.create();
        table.put("a", 1, "a1");
        Iterator<Map.Entry<Integer, String>> cells = table.row("a").entrySet().iterator();
        Map.Entry<Integer, String> cell = cells.next();
        try {
            // A row entry refuses a null value with NullPointerException, and a non-null value
            // writes through to the table.
            cell.setValue(null);
            fail();
        } catch (NullPointerException expected) {
        }
        cell.setValue("x");
        assertEquals("x", table.get("a", 1));
        // Removing the row's last cell through the iterator drops row "a".
        cells.remove();
        assertFalse(table.containsRow("a"));
    }

    @Test
    public void sortedTableMergesColumnsInOrderAndKeepsRowRangesLive() {
        // Rows use natural order and columns use reverse order, so the column key set reads 3 then
        // 1.
        SortedTable<String, Integer, String> table =
                SortedTable.createWithComparators(Ordering.<String>natural(), Collections.<Integer>reverseOrder());
        table.put("b", 1, "b1");
        table.put("a", 3, "a3");
        table.put("a", 1, "a1");
        assertEquals(Arrays.asList(3, 1), new ArrayList<>(table.columnKeySet()));
        // Under reverse order, headMap(1) keeps the keys that sort before 1, which are the greater
        // ones; here that is 3.
        SortedMap<Integer, String> head = table.row("a").headMap(1);
        assertEquals(Collections.singletonMap(3, "a3"), head);
        // The cell a2 is added after head was taken; 2 sorts before 1 in reverse order, so head
        // now shows 3 and 2.
        table.put("a", 2, "a2");
        assertEquals(Arrays.asList(3, 2), new ArrayList<>(head.keySet()));
        try {
            // 0 sorts after 1 in reverse order, which is outside head's range, so put throws
            // IllegalArgumentException.
            head.put(0, "a0");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Removing b's only cell through its row view drops row "b".
        table.row("b").remove(1);
        assertFalse(table.containsRow("b"));
    }

    /**
     * Declares T on the class and U on a method, which gives two type variables with different
     * declarations.
     */
    static class Holder<T> {
        <U> void method() {
        }
    }

    @Test
    public void typeVariableResolverKeepsItsDeclarationsVariablesAndHandsOnTheRest() throws Exception {
        TypeVariable<?> own = Holder.class.getTypeParameters()[0];
        TypeVariable<?> other = Holder.class.getDeclaredMethod("method").getTypeParameters()[0];
        // The fallback resolves any variable to String.class, so a String result shows the
        // resolver passed that variable on.
        TypeContext fallback = new TypeContext() {
            @Override
            public Type resolve(TypeVariable<?> variable, TypeContext original) {
                return String.class;
            }
        };
        TypeVariableResolver resolver = new TypeVariableResolver(null, own, fallback);
        // The resolver returns its own declaration's variable unchanged (same instance).
        assertSame(own, resolver.resolve(own, resolver));
        // The method's variable belongs to another declaration, so it goes to the fallback and
        // comes back as String.
        assertEquals(String.class, resolver.resolve(other, resolver));
    }
}
