package app.util;

/** The owner that a {@link KeepAliveThread} keeps alive. */
public final class ClockPollThread {
}
