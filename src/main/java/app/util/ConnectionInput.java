package app.util;

/** The read side that a {@link Connection} hands out; no caller reads through it yet. */
public interface ConnectionInput {
}
