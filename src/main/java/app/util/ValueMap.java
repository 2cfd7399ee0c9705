package app.util;

/** Named values of a URL (parameters or headers). */
public interface ValueMap {
}
