package app.util;

/**
 * Abstract logging sink in which logEvent passes its arguments unchanged to logFormatted;
 * subclasses supply logError and logFormatted.
 */
public abstract class EventSink2 {

    public abstract void logError(EventSource source, String msg);

    public void logEvent(EventSource source, String msg, Object... args) { logFormatted(source, msg, args); }

    public abstract void logFormatted(EventSource source, String msg, Object... args);
}
