package app.util;

/** Counts the events a bounded trace has seen, including the ones it has dropped since. */
public final class RangeHistory {
    public long eventsLogged;

    public static void markChanged(RangeHistory history) {
        synchronized (history) {
            history.eventsLogged++;
        }
    }
}
