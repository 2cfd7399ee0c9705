package app.util;

/** Marks the constructor of one-shot message streams meant for the stream layer. */
public final class StreamContext {
    private StreamContext() {}
}
