package app.util;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A channel's connection to one group of addresses, as the channel keeps it in its sets of connections
 * and subscribers (see {@link PlayerState}): its state, its active and pending transports, and the tasks
 * that shut it down ({@link CompletionRunnable}) and report its end ({@link UpdateTask2}). Its state
 * changes run one at a time on its serial executor.
 */
public final class Connection3 {

    /** Told when a connection has ended: the channel drops it. */
    public interface Disconnector {
        void disconnect(Connection3 connection);
    }

    /** The connection's addresses and the one it tries next. */
    public static final class AddressIndex {
        public final List<SocketAddress> addresses;
        public int index;

        public AddressIndex(List<SocketAddress> addresses) {
            this.addresses = addresses;
        }

        /** Starts over from the first address. */
        public void close() {
            index = 0;
        }
    }

    public final AddressIndex addressIndex;
    public final SerialExecutor syncContext;
    public final ScheduledExecutorService scheduledExecutor;
    public final EventLog events;
    public final Disconnector callback;
    public volatile ConnectionState state = ConnectionState.IDLE;
    public RpcStatus shutdownReason;
    /** The transport calls go to, and the one still connecting. */
    public ExecutionListener activeTransport;
    public LayoutSource pendingTransport;
    /** Every transport not yet terminated. */
    public final Collection<ExecutionListener> transports = new ArrayList<>();
    public PendingFuture reconnectTask;
    /** After an address update: the transport to shut down later, and the task that will. */
    public PendingFuture shutdownDueToUpdateTask;
    public ExecutionListener shutdownDueToUpdateTransport;

    public Connection3(List<SocketAddress> addresses, SerialExecutor syncContext,
            ScheduledExecutorService scheduledExecutor, EventLog events, Disconnector callback) {
        this.addressIndex = new AddressIndex(addresses);
        this.syncContext = syncContext;
        this.scheduledExecutor = scheduledExecutor;
        this.events = events;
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

    public static ConnectionState stateHolder(Connection3 c) {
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

    public static LayoutSource getLayoutSource(Connection3 c) {
        return c.pendingTransport;
    }

    public static void setLayoutSource(Connection3 c, LayoutSource transport) {
        c.pendingTransport = transport;
    }

    public static AddressIndex getTransport(Connection3 c) {
        return c.addressIndex;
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

    public static EventLog getEventSink(Connection3 c) {
        return c.events;
    }

    public static Disconnector getDisconnector(Connection3 c) {
        return c.callback;
    }
}
