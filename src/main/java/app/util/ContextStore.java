/*
 * Holds the event store's tables as in-memory maps; the linked maps keep their entries in
 * insertion order, and nextId starts at 1.
 */
package app.util;

import android.content.Context;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The tables of the event store, named and versioned, held in memory. */
public final class ContextStore {
    public final Context context;
    public final String name;
    public final int version;
    public final Map<Event3, List<StoredEvent>> events = new LinkedHashMap<>();
    public final Map<Event3, Long> nextCallTimes = new HashMap<>();
    public final Map<String, Map<Event, Long>> droppedCounts = new LinkedHashMap<>();
    public long nextId = 1;
    public long windowStartMs;

    public ContextStore(Context context, String name, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }

    Map<Event, Long> droppedCountsOf(String source) {
        // Creates an empty enum map for a new source on first request and returns that same map
        // afterwards, so callers update its counts in place.
        return droppedCounts.computeIfAbsent(source, key -> new EnumMap<>(Event.class));
    }
}
