package app.util;

/** A running long total: clearDeadline adds one, setDeadline adds the given amount, getDeadline reads it. */
public interface DeadlineTracker {

    void clearDeadline();

    void setDeadline(long value);

    long getDeadline();
}
