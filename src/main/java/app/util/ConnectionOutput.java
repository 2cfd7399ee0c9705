package app.util;

/** The write side that a {@link Connection} hands out; no caller writes through it yet. */
public interface ConnectionOutput {
}
