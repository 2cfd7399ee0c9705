/*
 * Keeps pending events in memory in the shared tables object, a list per destination context, and
 * every public method synchronizes on that object. record admits an event only while total payload
 * bytes stay within the configured cap. loadEvents hands out a bounded copy, after which markSent
 * removes the events or releaseEvents counts a failed attempt and removes an event on its
 * sixteenth. prepare drops events older than the maximum age. Each rejected or removed event adds
 * to a drop count under its transport name; getSession reports those counts with the window they
 * cover and the stored size, and flush clears them and starts a new window.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The event store: keeps each destination's events until they are uploaded, within the size the
 * configuration allows, drops events that are too old or failed too often, and counts what it dropped.
 */
public final class LocalEventStore implements EventStore, EventReporter, StoreAccess, UploadComponent, MainThread {
    /**
     * On the release that brings an event's attempt count to this value the event is removed and
     * counted as dropped.
     */
    public static final int MAX_ATTEMPTS = 16;

    public final Clock2 wallClock;
    public final Clock2 monotonicClock;
    public final CacheConfig config;
    public final ContextStore tables;
    public final String packageName;

    public LocalEventStore(Clock2 wallClock, Clock2 monotonicClock, CacheConfig config, ContextStore tables,
                           String packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.tables = tables;
        this.packageName = packageName;
        // Starts the window that getSession reports drop counts for; flush restarts it.
        tables.windowStartMs = wallClock.currentMillis();
    }

    @Override
    public StoredEvent record(Event3 context, EventRequest event) {
        synchronized (tables) {
            // Sums every stored payload on each call; the cap is inclusive: with a 100-byte cap
            // and 90 stored, a 10-byte event is kept and an 11-byte one is rejected and counted.
            if (storedBytes() + event.getPayload().getBytes().length > config.getMaxSizeBytes()) {
                logEvent(1, Event.DEFAULT_TYPE, event.getTransportName());
                return null;
            }
            // Ids come from a counter in the tables that only grows, so ids are not handed out
            // twice within one tables object.
            StoredEvent stored = new StoredEvent(tables.nextId++, context, event);
            tables.events.computeIfAbsent(context, key -> new ArrayList<>()).add(stored);
            return stored;
        }
    }

    @Override
    public boolean hasPendingEvents(Event3 context) {
        synchronized (tables) {
            List<StoredEvent> events = tables.events.get(context);
            return events != null && !events.isEmpty();
        }
    }

    @Override
    public Iterable<StoredEvent> loadEvents(Event3 context) {
        synchronized (tables) {
            List<StoredEvent> events = tables.events.get(context);
            if (events == null) {
                return new ArrayList<>();
            }
            // A copy of at most getMaxEntries events from the front of the list, so callers can
            // iterate it after the lock is released.
            return new ArrayList<>(events.subList(0, Math.min(events.size(), config.getMaxEntries())));
        }
    }

    @Override
    public void markSent(Iterable<StoredEvent> events) {
        synchronized (tables) {
            for (StoredEvent event : events) {
                remove(event);
            }
        }
    }

    @Override
    public void releaseEvents(Iterable<StoredEvent> events) {
        synchronized (tables) {
            for (StoredEvent event : events) {
                event.attempts++;
                // Short-circuit keeps remove from running below the limit; if the event is already
                // gone, remove returns false and nothing is counted.
                if (event.attempts >= MAX_ATTEMPTS && remove(event)) {
                    logEvent(1, Event.DEFAULT_TYPE, event.event.getTransportName());
                }
            }
        }
    }

    @Override
    public void scheduleRetry(Event3 context, long timestampMs) {
        synchronized (tables) {
            tables.nextCallTimes.put(context, timestampMs);
        }
    }

    @Override
    public long getNextCallTime(Event3 context) {
        synchronized (tables) {
            Long time = tables.nextCallTimes.get(context);
            // Zero when no retry time was ever scheduled for the context.
            return time == null ? 0L : time;
        }
    }

    @Override
    public Iterable<Event3> loadActiveContexts() {
        synchronized (tables) {
            List<Event3> contexts = new ArrayList<>();
            for (Map.Entry<Event3, List<StoredEvent>> entry : tables.events.entrySet()) {
                // Contexts whose lists emptied stay as keys in the map, so they are filtered out
                // here.
                if (!entry.getValue().isEmpty()) {
                    contexts.add(entry.getKey());
                }
            }
            return contexts;
        }
    }

    @Override
    public int prepare() {
        synchronized (tables) {
            // Events strictly older than this cutoff go: with now at 10000 and max age 3000, an
            // event at 6999 is dropped and one at 7000 is kept.
            long oldest = wallClock.currentMillis() - config.getMaxAgeMillis();
            int dropped = 0;
            for (List<StoredEvent> events : tables.events.values()) {
                for (Iterator<StoredEvent> it = events.iterator(); it.hasNext(); ) {
                    StoredEvent event = it.next();
                    if (event.event.getEventMillis() < oldest) {
                        it.remove();
                        logEvent(1, Event.DEFAULT_TYPE, event.event.getTransportName());
                        dropped++;
                    }
                }
            }
            return dropped;
        }
    }

    @Override
    public void close() {
        // The tables live in memory: nothing is held open.
    }

    @Override
    public void flush() {
        synchronized (tables) {
            tables.droppedCounts.clear();
            tables.windowStartMs = wallClock.currentMillis();
        }
    }

    @Override
    public void logEvent(long eventSequence, Event event, String payload) {
        synchronized (tables) {
            // Adds eventSequence to the running count of the event under the payload string; this
            // class's own calls pass 1 and the transport name.
            tables.droppedCountsOf(payload).merge(event, eventSequence, Long::sum);
        }
    }

    @Override
    public ClientMetrics getSession() {
        synchronized (tables) {
            List<LogEventPayload> sources = new ArrayList<>();
            for (Map.Entry<String, Map<Event, Long>> source : tables.droppedCounts.entrySet()) {
                List<Message> dropped = new ArrayList<>();
                for (Map.Entry<Event, Long> count : source.getValue().entrySet()) {
                    dropped.add(new Message(count.getValue(), count.getKey()));
                }
                sources.add(new LogEventPayload(source.getKey(), dropped));
            }
            // The window runs from the last flush (or construction) to now, and storage pairs
            // current bytes with the cap.
            return new ClientMetrics(new WindowMetrics(tables.windowStartMs, wallClock.currentMillis()), sources,
                    new MetricsConfig(new StorageMetrics(storedBytes(), config.getMaxSizeBytes())), packageName);
        }
    }

    @Override
    public <T> T runInTransaction(Callable<T> section) {
        // Runs the section under the same lock as every other method; runtime exceptions pass
        // through unchanged and checked ones are wrapped.
        synchronized (tables) {
            try {
                return section.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new WrappedException6("Work on the event store failed", e);
            }
        }
    }

    /**
     * Called only from methods that already hold the tables lock.
     */
    private long storedBytes() {
        long bytes = 0;
        for (List<StoredEvent> events : tables.events.values()) {
            for (StoredEvent event : events) {
                bytes += event.event.getPayload().getBytes().length;
            }
        }
        return bytes;
    }

    private boolean remove(StoredEvent event) {
        List<StoredEvent> events = tables.events.get(event.context);
        // False when the context has no list or the event is not in it, which lets callers count a
        // removal only once.
        return events != null && events.remove(event);
    }
}
