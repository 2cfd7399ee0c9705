package app.util;

/** A run of character data handed to a message handler. */
public interface TextBuffer {
}
