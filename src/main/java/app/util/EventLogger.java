/*
 * Each entry goes to up to two places, decided per call. It goes to the platform log when the
 * trace has an id, and to the trace when its level is above DEBUG and the trace keeps events.
 */
package app.util;

import java.text.MessageFormat;

/** A channel logger: writes entries to the platform log and, from INFO up, to the channel's trace. */
public final class EventLogger extends EventSink2 {
    public final EventLog tracer;
    public final Clock time;

    public EventLogger(EventLog tracer, Clock time) {
        this.tracer = tracer;
        this.time = time;
    }

    @Override
    public void logError(EventSource source, String message) {
        if (tracer.logId != null) {
            EventLogging.log(tracer.logId, source, message);
        }
        if (source != EventSource.DEBUG && tracer.isTraceEnabled()) {
            Endpoint severity = source == EventSource.ERROR ? Endpoint.ERROR
                    : source == EventSource.WARNING ? Endpoint.WARNING : Endpoint.INFO;
            // Trace entries are stamped from the injected clock, not the system clock.
            tracer.report(new EntryBuilder3().setTitle(message).setEndpoint(severity)
                    .setExpiry(time.currentNanos()).build());
        }
    }

    @Override
    public void logFormatted(EventSource source, String pattern, Object... args) {
        // With no arguments the pattern is used verbatim, so quotes and braces in it are not
        // treated as MessageFormat syntax.
        logError(source, args == null || args.length == 0 ? pattern : MessageFormat.format(pattern, args));
    }
}
