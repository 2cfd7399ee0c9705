/*
 * Takes numbered events with a payload, supports flushing, and exposes ClientMetrics.
 */
package app.util;

public interface EventReporter
{

    public void flush();

    public void logEvent(long eventSequence, Event event,
                         String payload);

    public ClientMetrics getSession();
}
