package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A server: its transport server hands it each new connection through the server's listener
 * ({@link TaskScheduler}), which gives the connection a {@link ChainLoader} to start the calls of its streams:
 * each method is looked up in the server's registry and its handler runs on the server's executor. When the
 * transport server ends, every connection is shut down (at once, with the error the server was stopped with,
 * when there is one), and the server is terminated once the last connection has gone.
 */
public final class TraceFactory {
    /** The listener of a stream whose call could not start: it drops what it receives. */
    static final ErrorCode NOOP_LISTENER = new NoOpListener();

    final Object lock = new Object();
    final Set<Worker> transports = new HashSet<Worker>();
    final MethodRegistry registry;
    final Executor executor;
    final ScheduledExecutorService scheduler;
    /** How long a new connection may take to become ready; {@code Long.MAX_VALUE} for no limit. */
    final long handshakeTimeoutMillis;
    ErrorReporter2 shutdownNowStatus;
    boolean serverShutdownCallbackInvoked;
    boolean transportServersTerminated;
    boolean terminated;

    public TraceFactory(MethodRegistry registry, Executor executor, ScheduledExecutorService scheduler,
            long handshakeTimeoutMillis) {
        this.registry = registry;
        this.executor = executor;
        this.scheduler = scheduler;
        this.handshakeTimeoutMillis = handshakeTimeoutMillis;
    }

    /** Terminates the server once its transport servers have ended and no connection is left. */
    private void checkForTermination() {
        if (transportServersTerminated && transports.isEmpty() && !terminated) {
            terminated = true;
            lock.notifyAll();
        }
    }

    public static ErrorCode defaultInstance() {
        return NOOP_LISTENER;
    }

    public static Object getLock(TraceFactory server) {
        return server.lock;
    }

    public static Set<Worker> getList(TraceFactory server) {
        return server.transports;
    }

    public static boolean isShutdown(TraceFactory server) {
        return server.serverShutdownCallbackInvoked;
    }

    public static void setShutdown(TraceFactory server, boolean invoked) {
        server.serverShutdownCallbackInvoked = invoked;
    }

    public static ErrorReporter2 getError(TraceFactory server) {
        return server.shutdownNowStatus;
    }

    public static void setFinished(TraceFactory server, boolean terminated) {
        server.transportServersTerminated = terminated;
    }

    public static void cleanup(TraceFactory server) {
        server.checkForTermination();
    }

    static final class NoOpListener implements ErrorCode {
        @Override
        public void onChanged(PendingFrame frames) {
            InputStream message;
            while ((message = frames.takeStream()) != null) {
                try {
                    message.close();
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void execute() {
        }
    }
}
