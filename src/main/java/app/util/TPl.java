package app.util;

/** A channel that can be shut down. */
public interface TPl {
    void shutdown();
}
