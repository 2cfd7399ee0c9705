package app.util;

/** The outcome an {@link EventCallback} is told of. */
public interface EventResult {
}
