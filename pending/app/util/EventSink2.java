package app.util;

public abstract class EventSink2 {

    public abstract void logError(EventSource source, String msg);

    public abstract void logEvent(EventSource source, String msg, Object... args);
}
