package app.util;

/** An event an EventHandler is told of. */
public interface AppEvent {
}
