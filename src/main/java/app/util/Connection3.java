package app.util;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A channel's connection to one group of addresses, as the channel keeps it in its sets of connections
 * and subscribers (see {@link PlayerState}): it connects to its addresses one after the other
 * ({@link SocketConnectionHandler} follows each transport), waits a backoff after all have failed
 * ({@link StateTransitionTask}), moves to new addresses ({@link ReconnectTask}) and shuts down
 * ({@link CompletionRunnable}, {@link UpdateTask2}). Its state changes run one at a time on its serial executor.
 */
public final class Connection3 {

    /** Told when a connection has ended: the channel drops it. */
    public interface Disconnector {
        void disconnect(Connection3 connection);
    }

    /** The connection's addresses and the one it tries next. */
    public static final class AddressIndex {
        public List<SocketAddress> addresses;
        public int index;

        public AddressIndex(List<SocketAddress> addresses) {
            this.addresses = addresses;
        }

        /** Starts over from the first address. */
        public void reset() {
            index = 0;
        }

        public void close() {
            reset();
        }

        public void shutdown() {
            reset();
        }

        public void advance() {
            index++;
        }

        public boolean hasMore() {
            return index < addresses.size();
        }

        public SocketAddress getRemoteAddress() {
            return addresses.get(index);
        }

        public void updateAddresses(List<SocketAddress> newAddresses) {
            addresses = newAddresses;
            reset();
        }

        /** Moves to {@code address} when the addresses still hold it. */
        public boolean isAddressValid(SocketAddress address) {
            int at = addresses.indexOf(address);
            if (at < 0) {
                return false;
            }
            index = at;
            return true;
        }
    }

    public final AddressIndex addressIndex;
    public List<SocketAddress> addressGroups;
    public final ClientTransportFactory transportFactory;
    public final ConnectionConfig options;
    public final PlayerState.BackoffFactory backoffFactory;
    public PlayerState.Backoff backoff;
    public final SerialExecutor syncContext;
    public final ScheduledExecutorService scheduledExecutor;
    public final EventLogger logger;
    public final Disconnector callback;
    public volatile ConnectionState state = ConnectionState.IDLE;
    public RpcStatus shutdownReason;
    /** The transport calls go to, and the one still connecting. */
    public ExecutionListener activeTransport;
    public LayoutSource pendingTransport;
    /** Every transport not yet terminated, and those with calls on them. */
    public final Collection<ExecutionListener> transports = new ArrayList<>();
    public final Set<LayoutSource> inUseTransports = new HashSet<>();
    public PendingFuture reconnectTask;
    /** After an address update: the transport to shut down later, and the task that will. */
    public PendingFuture shutdownDueToUpdateTask;
    public ExecutionListener shutdownDueToUpdateTransport;

    public Connection3(List<SocketAddress> addresses, ClientTransportFactory transportFactory,
            ConnectionConfig options, PlayerState.BackoffFactory backoffFactory, SerialExecutor syncContext,
            ScheduledExecutorService scheduledExecutor, EventLogger logger, Disconnector callback) {
        this.addressIndex = new AddressIndex(addresses);
        this.addressGroups = addresses;
        this.transportFactory = transportFactory;
        this.options = options;
        this.backoffFactory = backoffFactory;
        this.syncContext = syncContext;
        this.scheduledExecutor = scheduledExecutor;
        this.logger = logger;
        this.callback = callback;
    }

    /** Shuts the connection down and every transport it still has, at once. */
    public void release() {
        final RpcStatus reason = RpcStatus.UNAVAILABLE;
        syncContext.execute(new CompletionRunnable(this, reason));
        syncContext.execute(new Runnable() {
            @Override
            public void run() {
                for (ExecutionListener transport : new ArrayList<>(transports)) {
                    transport.addListener(reason);
                }
            }
        });
    }

    /** {@code transport} has no calls on it any more. */
    public void release(LayoutSource transport) {
        inUseTransports.remove(transport);
    }

    /** Connects to the current address. */
    public static void startNewTransport(Connection3 c) {
        SocketAddress address = c.addressIndex.getRemoteAddress();
        LayoutSource transport = c.transportFactory.newConnection(address, c.options, c.logger);
        c.pendingTransport = transport;
        c.transports.add(transport);
        Runnable start = transport.nextTask(new SocketConnectionHandler(c, transport, address));
        if (start != null) {
            c.syncContext.execute(start);
        }
    }

    public static void finish(Connection3 c) {
        startNewTransport(c);
    }

    public static void finishRun(Connection3 c) {
        startNewTransport(c);
    }

    public static void reset(Connection3 c) {
        startNewTransport(c);
    }

    /** The backoff has ended. */
    public static void beginRun(Connection3 c) {
        c.reconnectTask = null;
    }

    /** Every address failed: waits a backoff, then connects again. */
    public static void schedule(Connection3 c, RpcStatus status) {
        c.state = ConnectionState.TRANSIENT_FAILURE;
        if (c.backoff == null) {
            c.backoff = c.backoffFactory.newBackoff();
        }
        c.reconnectTask = c.syncContext.schedule(new StateTransitionTask(c), c.backoff.nextDelay(),
                TimeUnit.NANOSECONDS, c.scheduledExecutor);
    }

    /** The pending transport is ready: calls go to it from now on. */
    public static void transportReady(Connection3 c, LayoutSource transport) {
        c.backoff = null;
        if (c.shutdownReason != null) {
            transport.removeListener(c.shutdownReason);
        } else if (c.pendingTransport == transport) {
            c.activeTransport = transport;
            c.pendingTransport = null;
            c.state = ConnectionState.READY;
        }
    }

    /** {@code transport} has terminated; the connection ends once it is shut down and has none left. */
    public static void transportTerminated(Connection3 c, LayoutSource transport) {
        c.transports.remove(transport);
        if (c.state == ConnectionState.SHUTDOWN && c.transports.isEmpty()) {
            clearPending(c);
        }
    }

    public static String describeStatus(Connection3 c, RpcStatus status) {
        StringBuilder text = new StringBuilder().append(status.getCode());
        if (status.getDescription() != null) {
            text.append('(').append(status.getDescription()).append(')');
        }
        return text.toString();
    }

    public static void setPaused(Connection3 c, LayoutSource transport, boolean inUse) {
        if (inUse) {
            c.inUseTransports.add(transport);
        } else {
            c.inUseTransports.remove(transport);
        }
    }

    public static Connection3 getTracker(Connection3 c) {
        return c;
    }

    public static ConnectionState stateHolder(Connection3 c) {
        return c.state;
    }

    public static ConnectionState getStateHolder(Connection3 c) {
        return c.state;
    }

    public static ConnectionState getState(Connection3 c) {
        return c.state;
    }

    public static void setState(Connection3 c, ConnectionState state) {
        c.state = state;
    }

    public static void setErrorStatus(Connection3 c, RpcStatus reason) {
        c.shutdownReason = reason;
    }

    public static ExecutionListener getExecutionListener(Connection3 c) {
        return c.activeTransport;
    }

    public static void setExecutionListener(Connection3 c, ExecutionListener transport) {
        c.activeTransport = transport;
    }

    public static ExecutionListener getActive(Connection3 c) {
        return c.activeTransport;
    }

    public static void setCurrent(Connection3 c, ExecutionListener transport) {
        c.activeTransport = transport;
    }

    public static void setPendingListener(Connection3 c, ExecutionListener transport) {
        c.activeTransport = transport;
    }

    public static LayoutSource getLayoutSource(Connection3 c) {
        return c.pendingTransport;
    }

    public static void setLayoutSource(Connection3 c, LayoutSource transport) {
        c.pendingTransport = transport;
    }

    public static LayoutSource getPending(Connection3 c) {
        return c.pendingTransport;
    }

    public static void setPending(Connection3 c, LayoutSource transport) {
        c.pendingTransport = transport;
    }

    public static AddressIndex getTransport(Connection3 c) {
        return c.addressIndex;
    }

    public static AddressIndex getProcessor(Connection3 c) {
        return c.addressIndex;
    }

    public static void applyPayload(Connection3 c, List<SocketAddress> addresses) {
        c.addressGroups = addresses;
    }

    public static Collection<ExecutionListener> getPendingCalls(Connection3 c) {
        return c.transports;
    }

    /** No transport is left: the connection has ended. */
    public static void clearPending(Connection3 c) {
        c.syncContext.execute(new UpdateTask2(c));
    }

    /** Cancels the reconnect that waits for its backoff. */
    public static void onClosed(Connection3 c) {
        if (c.reconnectTask != null) {
            c.reconnectTask.cancel();
            c.reconnectTask = null;
        }
    }

    public static PendingFuture getChannel(Connection3 c) {
        return c.shutdownDueToUpdateTask;
    }

    public static void setChannel(Connection3 c, PendingFuture task) {
        c.shutdownDueToUpdateTask = task;
    }

    public static PendingFuture getTask(Connection3 c) {
        return c.shutdownDueToUpdateTask;
    }

    public static void setTask(Connection3 c, PendingFuture task) {
        c.shutdownDueToUpdateTask = task;
    }

    public static void setPayload(Connection3 c, PendingFuture task) {
        c.shutdownDueToUpdateTask = task;
    }

    public static ExecutionListener getListenerSet(Connection3 c) {
        return c.shutdownDueToUpdateTransport;
    }

    public static void setListenerSet(Connection3 c, ExecutionListener transport) {
        c.shutdownDueToUpdateTransport = transport;
    }

    public static ExecutionListener getListener(Connection3 c) {
        return c.shutdownDueToUpdateTransport;
    }

    public static void setListener(Connection3 c, ExecutionListener transport) {
        c.shutdownDueToUpdateTransport = transport;
    }

    public static ExecutionListener getActiveListener(Connection3 c) {
        return c.shutdownDueToUpdateTransport;
    }

    public static SerialExecutor getScheduler(Connection3 c) {
        return c.syncContext;
    }

    public static ScheduledExecutorService getExecutor(Connection3 c) {
        return c.scheduledExecutor;
    }

    public static EventLogger getLogger(Connection3 c) {
        return c.logger;
    }

    public static EventLogger getEventSink(Connection3 c) {
        return c.logger;
    }

    public static EventLog getEvents(Connection3 c) {
        return c.logger.tracer;
    }

    public static Disconnector getDisconnector(Connection3 c) {
        return c.callback;
    }
}
