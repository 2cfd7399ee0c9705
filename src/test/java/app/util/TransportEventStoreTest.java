/*
 * Exercises LocalEventStore with a controllable clock and a small context store. Each test builds
 * a store through the store helper and records events for one destination. It then reads them back
 * with loadEvents and checks what markSent, releaseEvents and prepare leave behind, along with the
 * metrics session the store reports.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The event store keeps events within its size, hands them out in batches, and drops full, old and failing ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransportEventStoreTest {
    /**
     * Held in a one-element array so the clock lambdas read it each time they are called; both
     * clocks of every store built here return it.
     */
    private final long[] now = {10_000L};
    private final Event3 destination = Event3.builder().setName("backend").build();

    /**
     * Only three builder values vary between tests: the size limit in bytes, the batch size, and
     * the maximum event age in milliseconds, as the two tests use them.
     */
    private LocalEventStore store(long maxBytes, int batch, long maxAge) {
        CacheConfig config = CacheConfig.builder().setTimestamp(maxBytes).setRows(batch).setColumns(1000)
                .setDeadline(maxAge).setCount(100).build();
        return new LocalEventStore(() -> now[0], () -> now[0], config,
                new ContextStore(RuntimeEnvironment.getApplication(), "events", 1), "pkg");
    }

    private EventRequest event(int bytes, long at) {
        return EventRequest.builder().setTransportName("stream").setEventMillis(at).setUptimeMillis(at)
                .setPayload(new PayloadData(new byte[bytes], TaggedString.of("proto"))).build();
    }

    private static <T> List<T> list(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        items.forEach(list::add);
        return list;
    }

    @Test
    public void keepsWithinItsSizeAndHandsOutBatchesOldestFirst() {
        LocalEventStore store = store(10, 2, 100_000);
        StoredEvent first = store.record(destination, event(3, now[0]));
        StoredEvent second = store.record(destination, event(3, now[0]));
        StoredEvent third = store.record(destination, event(3, now[0]));
        // Three 3-byte payloads fill 9 of the 10 bytes, so a 2-byte one would reach 11 and is
        // refused with null.
        assertNull(store.record(destination, event(2, now[0])));

        // The batch size of 2 limits the first load to the two oldest events.
        List<StoredEvent> batch = list(store.loadEvents(destination));
        assertEquals(List.of(first, second), batch);
        store.markSent(batch);
        assertEquals(List.of(third), list(store.loadEvents(destination)));

        ClientMetrics session = store.getSession();
        assertEquals("stream", session.getLogSourceMetricsList().get(0).getIdentifier());
        assertEquals(1L, session.getLogSourceMetricsList().get(0).getEvents().get(0).getId());
        // After markSent removes the first two events, only the third event's 3 bytes remain
        // counted.
        assertEquals(3L, session.getGlobalMetrics().getMetrics().getCurrentCacheSizeBytes());
    }

    @Test
    public void dropsEventsThatFailedTooOftenOrAreTooOld() {
        LocalEventStore store = store(1000, 10, 5_000);
        StoredEvent failing = store.record(destination, event(1, now[0]));
        // Each release counts as one failed attempt. After MAX_ATTEMPTS - 1 of them the event is
        // still pending, and the next one drops it.
        for (int i = 1; i < LocalEventStore.MAX_ATTEMPTS; i++) {
            store.releaseEvents(List.of(failing));
        }
        assertTrue(store.hasPendingEvents(destination));
        store.releaseEvents(List.of(failing));
        assertFalse(store.hasPendingEvents(destination));

        // Recording does not check age: an event 6 000 ms old is stored although the limit is 5
        // 000. prepare then removes it and returns the count 1, while the event 1 000 ms old
        // stays.
        assertNotNull(store.record(destination, event(1, now[0] - 6_000)));
        StoredEvent fresh = store.record(destination, event(1, now[0] - 1_000));
        assertEquals(1, store.prepare());
        assertEquals(List.of(fresh), list(store.loadEvents(destination)));
        assertEquals(List.of(destination), list(store.loadActiveContexts()));
    }
}
