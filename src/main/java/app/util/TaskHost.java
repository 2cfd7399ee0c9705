/*
 * Bundles a writing connection's parts: a lock, a pending Buffer3, a sink, a socket, a
 * pending-write flag and an error handler, all exposed through static accessors. Nothing here
 * writes or closes by itself, and callers take the lock and the parts from these accessors.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;

/** A connection's writing end: its buffer, sink and socket, closed together, with an error handler. */
public class TaskHost {
    /** Gets the errors of closing. */
    public interface ErrorHandler {
        void handleError(Throwable error);
    }

    public final Object lock = new Object();
    public final Buffer3 pendingBuffer = new Buffer3();
    public final ErrorHandler errorHandler;
    public Sink sink;
    public Closeable socket;
    public boolean writePending;

    public TaskHost(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public static Object getLock(TaskHost host) {
        return host.lock;
    }

    public static Buffer3 getPendingBuffer(TaskHost host) {
        return host.pendingBuffer;
    }

    public static void setWritePending(TaskHost host, boolean pending) {
        host.writePending = pending;
    }

    /**
     * Returns the same buffer as getPendingBuffer.
     */
    public static Buffer3 primary(TaskHost host) {
        return host.pendingBuffer;
    }

    public static Sink getSink(TaskHost host) {
        return host.sink;
    }

    public static Closeable secondary(TaskHost host) {
        // Returns the sink typed as a Closeable, the same object that getSink returns.
        return host.sink;
    }

    public static Closeable tertiary(TaskHost host) {
        return host.socket;
    }

    public static ErrorHandler errorHandler(TaskHost host) {
        return host.errorHandler;
    }
}
