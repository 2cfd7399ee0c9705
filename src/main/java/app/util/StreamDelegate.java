package app.util;

/** The deframer that a {@link RequestQueue} runs: it reports to the listener attached, and may hold messages not yet delivered. */
public interface StreamDelegate extends ProgressSink {
    void attach(StreamCallback2 listener);

    /** Stops delivering messages at once. */
    void cancel();

    /** Whether it holds messages that wait to be delivered. */
    boolean isFinished();
}
