package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * A timeout that is kept in a queue sorted by remaining time and watched by a background thread
 * while it is scheduled.
 */
public class Timeout extends Timeout3 {

    public static final int TIMEOUT_WRITE_SIZE = 64 * 1024;

    /**
     * Head of the queue of scheduled timeouts. It is created when the first timeout is scheduled.
     */
    @Nullable
    public static Timeout head;

    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    /**
     * The next node in the linked list.
     */
    @Nullable
    public Timeout next;

    /**
     * True if this node is in the queue.
     */
    public boolean inQueue;

    /**
     * If scheduled, this is the time that the watchdog should time this out. This is distinct from the
     * time that this was originally scheduled to time out.
     */
    public long deadline;

    public final void enter() {
        if (!inQueue) {
            long timeoutNanos = timeoutNanos();
            boolean hasDeadline = hasDeadline();
            if (timeoutNanos != 0L || hasDeadline) {
                inQueue = true;
                schedule(this, timeoutNanos, hasDeadline);
            }
        } else
             {
            short key = (short) (RandomBits.getSeed() ^ 0x4103);
            short step = (short) (RandomBits.getSeed() ^ 0x6a0e);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Glyph glyph = Glyph.of(codePoint);
                codes[i] = glyph.fromCode((i * step ^ key) + glyph.toCode(codePoint));
                i++;
            }
            String message = new String(codes, 0, i);
            throw new IllegalStateException(message);
        }
    }

    public static synchronized void schedule(Timeout node, long timeoutNanos, boolean hasDeadline) {
        // Start the watchdog thread and create the head node when the first timeout is scheduled.
        if (head == null) {
            head = new Timeout();
            new CleanupThread().start();
        }

        long now = System.nanoTime();
        if (timeoutNanos != 0 && hasDeadline) {
            // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap around,
            // minOf() is undefined for absolute values, but meaningful for relative ones.
            node.deadline = now + Math.min(timeoutNanos, node.deadlineNanoTime() - now);
        } else if (timeoutNanos != 0) {
            node.deadline = now + timeoutNanos;
        } else if (hasDeadline) {
            node.deadline = node.deadlineNanoTime();
        } else {
            throw new AssertionError();
        }

        long remainingNanos = node.remainingNanos(now);

        // Insert the node in sorted order.
        Timeout prev = head;
        while (true) {
            if (prev.next == null || remainingNanos < prev.next.remainingNanos(now)) {
                node.next = prev.next;
                prev.next = node;
                if (prev == head) {
                    Timeout.class.notify(); // The watchdog thread is waiting on Timeout.class for work to do.
                }
                break;
            }
            prev = prev.next;
        }
    }

    /**
     * Returns true if the timeout occurred.
     */
    public final boolean exit() {
        if (!inQueue) {
            return false;
        }
        inQueue = false;
        return remove(this);
    }

    public static synchronized boolean remove(Timeout node) {
        for (Timeout prev = head; prev != null; prev = prev.next) {
            if (prev.next == node) {
                prev.next = node.next;
                node.next = null;
                return false;
            }
        }

        // The node wasn't found in the queue, so it was timed out (or at least is timing out).
        return true;
    }

    private long remainingNanos(long now) {
        return deadline - now;
    }

    /**
     * Returns a new sink that delegates to {@code sink}, using this to implement timeouts.
     */
    public final Sink sink(Sink sink) {
        return new TimedSink(this, sink);
    }

    /**
     * Returns a new source that delegates to {@code source}, using this to implement timeouts.
     */
    public final InnerStream source(InnerStream source) {
        return new TimedSource(this, source);
    }

    /**
     * Leaves the queue and throws a timeout exception if this timed out and {@code throwOnTimeout}
     * is set.
     *
     * @throws IOException if the operation timed out.
     */
    public final void throwIfTimedOut(boolean throwOnTimeout) throws IOException {
        if (exit() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    /**
     * Returns either {@code cause} or an IOException that's caused by {@code cause} if a timeout
     * occurred. See {@link #newTimeoutException(java.io.IOException)} for the type of exception
     * returned.
     */
    public final IOException intercept(IOException cause) throws IOException {
        if (!exit()) {
            return cause;
        }

        return newTimeoutException(cause);
    }

    public IOException newTimeoutException(@Nullable IOException cause) {
        InterruptedIOException e = new InterruptedIOException(StringDecoder.decode("", (short) (CryptoUtils.getSeedInt() ^ 0xfffff68b),
                (short) (CryptoUtils.getSeedInt() ^ 0xffffa715)));
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    /**
     * Removes and returns the node at the head of the list, waiting for it to time out if necessary.
     * This returns {@link #head} if there was no node at the head of the list when starting, and
     * there continues to be no node after waiting {@code IDLE_TIMEOUT_NANOS}. Otherwise, if the
     * situation has changed while waiting, it returns null.
     */
    @Nullable
    public static Timeout awaitTimedOut() throws InterruptedException {
        // Get the next eligible node.
        Timeout node = head.next;

        // The queue is empty. Wait until either something is enqueued or the idle timeout elapses.
        if (node == null) {
            long startNanos = System.nanoTime();
            Timeout.class.wait(IDLE_TIMEOUT_MILLIS);
            return head.next == null && (System.nanoTime() - startNanos) >= IDLE_TIMEOUT_NANOS
                    ? head // The idle timeout elapsed.
                    : null; // The situation has changed.
        }

        long waitNanos = node.remainingNanos(System.nanoTime());

        // The head of the queue hasn't timed out yet. Await that.
        if (waitNanos > 0) {
            long waitMillis = waitNanos / 1000000L;
            waitNanos -= (waitMillis * 1000000L);
            Timeout.class.wait(waitMillis, (int) waitNanos);
            return null;
        }

        // The head of the queue has timed out. Remove it.
        head.next = node.next;
        node.next = null;
        return node;
    }

    /**
     * Invoked when this times out. Does nothing by default.
     */
    public void timedOut() {
    }
}
