package app.util;

/** A DOM event. */
public interface BaseEvent extends org.w3c.dom.events.Event {
}
