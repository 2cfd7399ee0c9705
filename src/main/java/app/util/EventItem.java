package app.util;

/** A control whose touch tracking a {@link TypedEventSource} follows. */
public interface EventItem {
}
