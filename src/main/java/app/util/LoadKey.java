package app.util;

/** The key a decode job loads for: the engine's in-memory key. */
public interface LoadKey extends Key {
}
