/*
 * Drives the upload path with a clock fixed at 50 000 ms and a direct executor, Runnable::run, so
 * dispatch and upload finish inside each call. ExecutorDispatcher asks a registry for the
 * destination's backend, lets it rewrite the event, stores it and tells an ItemChangeListener to
 * schedule an upload. NetworkJobRunner later sends the stored events and reports a ResultStatus.
 * AlarmManagerScheduler turns a listener call into an alarm. The one store instance fills several
 * constructor slots of each, so it holds both the events and their upload times.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Scheduling and upload: an event goes to its destination's backend and into the store with its upload
 * scheduled; without a backend it is refused; the uploader gives up on events no backend takes, removes sent
 * ones and keeps those to retry for a later attempt; the alarm for an upload is set once, with an immutable
 * pending intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransportSchedulingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Clock2 clock = () -> 50_000L;
    private final LocalEventStore store = new LocalEventStore(clock, clock, CacheConfig.DEFAULT,
            new ContextStore(context, "events", 1), "pkg");
    private final Event3 destination = Event3.builder().setName("backend").build();
    private final EventRequest event = EventRequest.builder().setTransportName("stream").setEventMillis(1)
            .setUptimeMillis(1).setPayload(new PayloadData(new byte[] {1}, TaggedString.of("proto"))).build();

    @Test
    public void dispatcherStoresDecoratedEventsAndSchedulesTheirUpload() {
        List<Object> scheduled = new ArrayList<>();
        // Only onItemRemoved records anything, because that is the call the dispatcher makes after
        // storing an event.
        ItemChangeListener work = new ItemChangeListener() {
            public void onItemFlagChanged(Event3 e, int attempt, boolean force) {
            }

            public void onItemRemoved(Event3 e, int attempt) {
                scheduled.add(e);
            }
        };
        Exception[] outcome = new Exception[1];
        // The resolver-backed registry has no backend for this destination, so the dispatcher
        // reports an IllegalArgumentException through the callback instead of throwing, and stores
        // nothing.
        new ExecutorDispatcher(Runnable::run, new ProviderRegistry2(context, new ContextResolver(context, clock, clock)),
                work, store, store).loadData(destination, event, error -> outcome[0] = error);
        assertTrue(outcome[0] instanceof IllegalArgumentException);
        assertFalse(store.hasPendingEvents(destination));

        CodecHandle backend = new CodecHandle() {
            public EventRequest loadWith(EventRequest e) {
                // Code 42 marks the event as rewritten by this backend. The stored copy must carry
                // it, which shows the store receives the backend's result rather than the original
                // event.
                return EventRequest.builder().setTransportName(e.getTransportName()).setCode(42)
                        .setEventMillis(e.getEventMillis()).setUptimeMillis(e.getUptimeMillis())
                        .setPayload(e.getPayload()).build();
            }

            public ProcessResult send(LogRequest request) {
                return ProcessResult.ofDelay(0);
            }

            public LogEvent attachEvent(LoggedEvent e) {
                return null;
            }
        };
        // A lambda registry that returns this backend for any name lets the same event through
        // this time.
        new ExecutorDispatcher(Runnable::run, name -> backend, work, store, store)
                .loadData(destination, event, error -> outcome[0] = error);
        assertNull(outcome[0]);
        assertEquals(Integer.valueOf(42), store.loadEvents(destination).iterator().next().event.getCode());
        assertEquals(List.of(destination), scheduled);
    }

    @Test
    public void uploaderGivesUpOnEventsNoBackendTakes() {
        store.record(destination, event);
        NetworkJobRunner uploader = new NetworkJobRunner(context,
                new ProviderRegistry2(context, new ContextResolver(context, clock, clock)), store, null,
                Runnable::run, store, clock, clock, store);
        // With no backend the job fails, the pending events are dropped rather than kept for
        // retry, and the next call time is set to the clock's 50 000 ms.
        assertEquals(ResultStatus.FAILED, uploader.processJob(destination, 0).getStatus());
        assertFalse(store.hasPendingEvents(destination));
        assertEquals(50_000L, store.getNextCallTime(destination));
    }

    @Test
    public void uploaderKeepsEventsToRetryForALaterAttemptAndRemovesSentOnes() {
        store.record(destination, event);
        List<Integer> attempts = new ArrayList<>();
        ItemChangeListener work = new ItemChangeListener() {
            public void onItemFlagChanged(Event3 e, int attempt, boolean force) {
                attempts.add(attempt);
            }

            public void onItemRemoved(Event3 e, int attempt) {
            }
        };
        // A one-element array lets the test swap the backend's answer between the two runs.
        ProcessResult[] answer = {new ProcessResult(ResultStatus.RETRY, 0L)};
        NetworkRequest backend = new NetworkRequest() {
            public ProcessResult send(LogRequest request) {
                return answer[0];
            }

            public LogEvent attachEvent(LoggedEvent e) {
                return null;
            }
        };
        NetworkJobRunner uploader = new NetworkJobRunner(context, name -> backend, store, work,
                Runnable::run, store, clock, clock, store);
        // A RETRY answer keeps the event and asks the listener for attempt 1, one more than the
        // attempt passed in. The later DONE run removes the event and schedules nothing, so the
        // list ends up holding only 1.
        assertEquals(ResultStatus.RETRY, uploader.processJob(destination, 0).getStatus());
        assertTrue(store.hasPendingEvents(destination));
        answer[0] = ProcessResult.ofDelay(0L);
        assertEquals(ResultStatus.DONE, uploader.processJob(destination, 1).getStatus());
        assertFalse(store.hasPendingEvents(destination));
        assertEquals(List.of(1), attempts);
    }

    @Test
    public void alarmIsSetOnceUnlessForced() {
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        MappingSpec schedule = MappingSpec.create(clock);
        AlarmManagerScheduler scheduler = new AlarmManagerScheduler(context, store, alarms, clock, schedule);
        // Attempt 1 sets the alarm 30 000 ms after the clock's 50 000.
        scheduler.onItemRemoved(destination, 1);
        // Android 12 and later refuse a pending intent that names no mutability (the manifest targets 34).
        assertTrue(shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).isImmutable());
        assertEquals(50_000L + 30_000L, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
        // Clearing the shadow's list makes any later alarm visible; the null after the second,
        // unforced call shows that it set none.
        shadowOf(alarms).getScheduledAlarms().clear();
        scheduler.onItemRemoved(destination, 2);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // Forcing sets an alarm again, and attempt 2 waits 60 000 ms instead of 30 000.
        scheduler.onItemFlagChanged(destination, 2, true);
        assertEquals(50_000L + 60_000L, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
    }
}
