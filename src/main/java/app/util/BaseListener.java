package app.util;

/** Base of the session listeners. */
public interface BaseListener {
}
