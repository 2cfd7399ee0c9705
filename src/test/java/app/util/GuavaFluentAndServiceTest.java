/*
 * Tests drive four library behaviours through public calls and compare each result with literal
 * values: how an immutable multiset counts and orders copies, how a fluent iterable groups or
 * indexes values, how skip and concatenation iterators send remove back to their source lists, and
 * the order of a service's state changes and listener callbacks.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the immutable multiset, the fluent iterable's indexes, skip and concatenation, and a service's life cycle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GuavaFluentAndServiceTest {

    @Test
    public void multisetCountsCopiesAndBuilderKeepsOrderAfterRemoval() {
        // From a, b, a the multiset counts a twice, and size counts every copy (3). Iteration
        // keeps the copies of one element together, in first-seen order.
        CountedElementSet<String> set = FluentIterable.from(Arrays.asList("a", "b", "a")).toImmutableMultiset();
        assertEquals(2, set.count("a"));
        assertEquals(3, set.size());
        assertEquals(Arrays.asList("a", "a", "b"), new ArrayList<>(set));
        ImmutableMultisetBuilder<String> builder = new ImmutableMultisetBuilder<>();
        // Setting x's count to zero drops x entirely, so the built element set holds y then z in
        // the order they were added.
        builder.add("x").add("y").add("z").setCount("x", 0);
        assertEquals(Arrays.asList("y", "z"), new ArrayList<>(builder.build().elementSet()));
    }

    @Test
    public void groupingKeepsEveryValueWhileUniqueIndexRefusesSharedKeys() {
        FluentIterable<String> words = FluentIterable.from(Arrays.asList("ant", "bee", "cat"));
        Function5<String, Integer> length = word -> word.length();
        // toImmutableMap groups by the function's result. All three words have length 3, so key 3
        // holds every word in source order.
        assertEquals(Arrays.asList("ant", "bee", "cat"), words.toImmutableMap(length).get(3));
        // index needs one value per key. The first letters a, b and c differ, giving three
        // entries, but length 3 is shared, so the next call must throw.
        assertEquals(3, words.index(word -> word.charAt(0)).size());
        try {
            words.index(length);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void skippedViewRemovesOnlyAfterNext() {
        List<String> list = new ArrayList<>(Arrays.asList("a", "b", "c"));
        Iterator<String> iterator = FluentIterable.from(list).skip(1).iterator();
        try {
            // Before any next there is no current element to delete, so remove must throw
            // IllegalStateException.
            iterator.remove();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals("b", iterator.next());
        // After skip(1) the first element is b, and removing it writes through to the backing
        // list, leaving a and c.
        iterator.remove();
        assertEquals(Arrays.asList("a", "c"), list);
    }

    @Test
    public void nestedConcatenationRemovesFromTheListLastRead() {
        List<String> first = new ArrayList<>(Arrays.asList("a"));
        List<String> second = new ArrayList<>(Arrays.asList("b", "c"));
        // Removal goes to the list that gave the last element, even through nested concatenations:
        // b came from second, so second keeps only c.
        Iterator<String> iterator = FluentIterable.concat(FluentIterable.concat(first, second), Arrays.asList("d")).iterator();
        assertEquals("a", iterator.next());
        assertEquals("b", iterator.next());
        iterator.remove();
        assertEquals("c", iterator.next());
        assertEquals("d", iterator.next());
        assertEquals(Arrays.asList("c"), second);
    }

    @Test
    public void serviceStartsOnceRunsAndTerminatesTellingItsListener() throws Exception {
        List<String> events = new ArrayList<>();
        AbstractService service = new AbstractService() {
            @Override public void doStart() { events.add("doStart"); }
            @Override public void doStop() { events.add("doStop"); }
        };
        service.addListener(new Handler2() {
            @Override public void starting() { events.add("starting"); }
            @Override public void dispatch() { events.add("running"); }
            @Override public void handle(Payload from) { events.add("terminated from " + from); }
        }, Runnable::run);
        try {
            // The service has not been started, so a 1 ms wait for running must time out.
            service.awaitRunning(1, TimeUnit.MILLISECONDS);
            fail();
        } catch (TimeoutException expected) {
        }
        service.startAsync();
        assertEquals(Payload.STARTING, service.state());
        try {
            service.startAsync();
            fail();
        } catch (IllegalStateException expected) {
        }
        service.stopIfStarting();
        service.awaitRunning();
        service.stopAsync();
        assertEquals(Payload.STOPPING, service.state());
        service.stopIfRunning();
        service.awaitTerminated();
        // doStart runs before the starting callback, and the terminated callback is told the state
        // it left, STOPPING.
        assertEquals(Arrays.asList("doStart", "starting", "running", "doStop", "terminated from STOPPING"), events);
    }
}
