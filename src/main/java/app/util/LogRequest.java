/*
 * Bundles the events of one upload with the priority they go at. The builder collects events and a
 * priority, and build copies them into an immutable request.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A batch of events that the uploader hands to a backend, with the priority it goes at. */
public final class LogRequest {
    public final List<LogEvent> events;
    public final Key2 priority;

    public LogRequest(List<LogEvent> events, Key2 priority) {
        // Copying before wrapping means later changes to the caller's or builder's list do not
        // reach this request, so a builder can keep going after build.
        this.events = Collections.unmodifiableList(new ArrayList<>(events));
        this.priority = priority;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public final List<LogEvent> events = new ArrayList<>();
        /**
         * A request built without setPriority gets SUCCESS.
         */
        public Key2 priority = Key2.SUCCESS;

        public Builder addEvents(List<LogEvent> events) {
            // Events pile up across calls; nothing is deduplicated.
            this.events.addAll(events);
            return this;
        }

        public Builder setPriority(Key2 priority) {
            this.priority = priority;
            return this;
        }

        public LogRequest build() {
            return new LogRequest(events, priority);
        }
    }
}
