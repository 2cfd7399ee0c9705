package app.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

/**
 * An in-process connection between a client and a server in this process: the client's side of it is a
 * transport ({@link LayoutSource}), the server's a connection its listener ({@link ConnectionCallbacks2}) is
 * handed. Each new call is a pair of streams ({@link DecodeRequest}) that hand messages across directly. On
 * shutdown the calls already open run to their end; shutting down now cancels them; the connection terminates once
 * it is shut down and no call is left.
 */
public final class ConnectionImpl implements LayoutSource, Worker {
    public static final Logger LOGGER = Logger.getLogger(ConnectionImpl.class.getName());

    public final String name;
    public final String authority;
    public final StreamKind shadowState;
    public final List<RequestFactory> tracerFactories;
    public final ConnectionCallbacks2 serverListener;
    public final SerialTag logId;
    /** Whether a status handed across keeps its cause. */
    public final boolean includeCauseWithStatus;
    public final Set<DecodeRequest> streams = new LinkedHashSet<DecodeRequest>();
    public final PlayerListener inUseState = new PlayerListener(this);
    public ConnectionCallbacks clientTransportListener;
    public Registry serverStreamListener;
    public Metadata attributes = Metadata.NONE;
    public RpcStatus shutdownStatus;
    public boolean shutdown;
    public boolean terminated;

    public ConnectionImpl(String name, int maxInboundMetadataSize, String authority, String userAgent,
            StreamKind shadowState, Provider4<ScheduledExecutorService> schedulerPool,
            List<RequestFactory> tracerFactories, ConnectionCallbacks2 serverListener) {
        this.name = name;
        this.authority = authority;
        this.shadowState = shadowState;
        this.tracerFactories = tracerFactories;
        this.serverListener = serverListener;
        this.includeCauseWithStatus = false;
        this.logId = SerialTag.ofClass(getClass(), name);
    }

    /**
     * The client's side of a connection to the in-process server named by {@code address}, for
     * {@code host}:{@code port}; it connects at once, so the connect timeout has no use here. No server here
     * registers under a name, so on start it finds none and ends UNAVAILABLE.
     */
    public ConnectionImpl(java.net.SocketAddress address, int maxInboundMetadataSize, String host, int port,
            long timeout, boolean includeCauseWithStatus) {
        this.name = String.valueOf(address);
        this.authority = port > 0 ? host + ":" + port : host;
        this.shadowState = null;
        this.tracerFactories = new ArrayList<RequestFactory>();
        this.serverListener = null;
        this.includeCauseWithStatus = includeCauseWithStatus;
        this.logId = SerialTag.ofClass(getClass(), name);
    }

    /** Connects the client's listener and the server's: the server gets this connection, then both hear it is ready. */
    @Override
    public synchronized Runnable nextTask(ConnectionCallbacks listener) {
        this.clientTransportListener = listener;
        if (serverListener == null) {
            shutdownStatus = RpcStatus.UNAVAILABLE.withDescription("Could not find server: " + name);
            return () -> {
                synchronized (ConnectionImpl.this) {
                    shutdown = true;
                    clientTransportListener.onSent(shutdownStatus);
                    notifyTerminated();
                }
            };
        }
        this.serverStreamListener = serverListener.process(this);
        return () -> {
            synchronized (ConnectionImpl.this) {
                attributes = serverStreamListener.decorate(attributes);
                clientTransportListener.onConnected();
            }
        };
    }

    @Override
    public synchronized StateHandler newCall(MethodDescriptor<?, ?> method, TypedBundle headers, BooleanSource options,
            LifecycleCallbacks[] tracers) {
        InterceptorChain tracer = InterceptorChain.createAndStart(tracers, attributes, headers);
        return new DecodeRequest(this, method, headers, (CallOptions) options, authority, tracer).decodeJob;
    }

    /** A ping: once the connection has terminated it fails with the status it was shut down with. */
    @Override
    public synchronized void addListener(ErrorHandler2 callback, Executor executor) {
        if (terminated) {
            ErrorReporter2 status = new ErrorReporter2(shutdownStatus.code, shutdownStatus.description,
                    shutdownStatus.cause);
            executor.execute(new DispatchTask6(this, callback, status));
        }
    }

    /** Shuts down: no new calls; the connection terminates when the open ones end. */
    @Override
    public synchronized void addListener(RpcStatus reason) {
        if (shutdown) {
            return;
        }
        shutdownStatus = reason;
        shutdown = true;
        clientTransportListener.onSent(reason);
        if (streams.isEmpty()) {
            notifyTerminated();
        }
    }

    /** Shuts down now: every open call is cancelled with {@code reason}. */
    @Override
    public void removeListener(RpcStatus reason) {
        List<DecodeRequest> open;
        synchronized (this) {
            addListener(reason);
            if (terminated) {
                return;
            }
            open = new ArrayList<DecodeRequest>(streams);
        }
        for (DecodeRequest call : open) {
            call.decodeJob.setCallback(reason);
        }
    }

    @Override
    public void shutdown() {
        addListener(RpcStatus.UNAVAILABLE);
    }

    @Override
    public void shutdownNow(ErrorReporter2 reason) {
        removeListener(reason);
    }

    private synchronized void notifyTerminated() {
        if (terminated) {
            return;
        }
        terminated = true;
        clientTransportListener.onClosed();
        if (serverStreamListener != null) {
            serverStreamListener.flush();
        }
    }

    @Override
    public StreamKind getShadowState() {
        return shadowState;
    }

    @Override
    public ComputedFuture<Route> getStats() {
        ManualFuture<Route> stats = ManualFuture.create();
        stats.setValue(null);
        return stats;
    }

    @Override
    public SerialTag getSettings() {
        return logId;
    }

    /** The status the other side hears: code and description, and the cause only when the connection keeps it. */
    public static RpcStatus mergeStatus(RpcStatus status, boolean includeCause) {
        if (status == null) {
            return null;
        }
        return new RpcStatus(status.code, status.description, includeCause ? status.cause : null);
    }

    public static boolean getStatus(ConnectionImpl connection) {
        return connection.includeCauseWithStatus;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static ConnectionCallbacks getHandler(ConnectionImpl connection) {
        return connection.clientTransportListener;
    }

    public static Set<DecodeRequest> getCalls(ConnectionImpl connection) {
        return connection.streams;
    }

    public static Set<DecodeRequest> getStreams(ConnectionImpl connection) {
        return connection.streams;
    }

    public static PlayerListener getObservers(ConnectionImpl connection) {
        return connection.inUseState;
    }

    public static PlayerListener getUsageTracker(ConnectionImpl connection) {
        return connection.inUseState;
    }

    public static Registry getStreamListener(ConnectionImpl connection) {
        return connection.serverStreamListener;
    }

    public static Metadata getMetadata(ConnectionImpl connection) {
        return connection.attributes;
    }

    public static List<RequestFactory> getTracerFactories(ConnectionImpl connection) {
        return connection.tracerFactories;
    }

    public static boolean isClosed(ConnectionImpl connection) {
        return connection.shutdown;
    }

    public static void close(ConnectionImpl connection) {
        connection.notifyTerminated();
    }
}
