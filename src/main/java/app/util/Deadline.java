package app.util;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** A point in time, on the {@link System#nanoTime()} clock, by which work must be done. */
public class Deadline implements Comparable<Deadline> {
    public final long deadlineNanos;
    public volatile boolean expired;

    public Deadline(long deadlineNanos) {
        this.deadlineNanos = deadlineNanos;
    }

    /** A deadline {@code duration} from now. */
    public static Deadline after(long duration, TimeUnit unit) {
        return new Deadline(System.nanoTime() + unit.toNanos(duration));
    }

    public boolean isExpired() {
        if (!expired && deadlineNanos - System.nanoTime() <= 0) {
            expired = true;
        }
        return expired;
    }

    /** Time left, rounded down; negative once the deadline has passed. */
    public long timeRemaining(TimeUnit unit) {
        long remaining = deadlineNanos - System.nanoTime();
        if (!expired && remaining <= 0) {
            expired = true;
        }
        return unit.convert(remaining, TimeUnit.NANOSECONDS);
    }

    /** Schedules {@code task} to run on {@code scheduler} when this deadline expires. */
    public ScheduledFuture<?> runOnExpiration(Runnable task, ScheduledExecutorService scheduler) {
        java.util.Objects.requireNonNull(task);
        return scheduler.schedule(task, deadlineNanos - System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    public boolean isBefore(Deadline other) {
        return deadlineNanos - other.deadlineNanos < 0;
    }

    @Override
    public int compareTo(Deadline other) {
        long diff = deadlineNanos - other.deadlineNanos;
        return diff < 0 ? -1 : diff > 0 ? 1 : 0;
    }

    @Override
    public String toString() {
        return timeRemaining(TimeUnit.NANOSECONDS) + "ns";
    }
}
