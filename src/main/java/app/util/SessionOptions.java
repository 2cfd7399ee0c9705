package app.util;

/** Marks the constructor of {@link ObserverRegistry} meant for the channel. */
public final class SessionOptions {
    private SessionOptions() {}
}
