/*
 * Factory that creates ConnectionImpl instances and shares one scheduled executor among them. When
 * no executor is supplied, one is acquired from ExecutorPools and released again on close. close
 * is idempotent, and after it newConnection throws IllegalStateException.
 */
package app.util;

import java.net.SocketAddress;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.Nullable;

public final class ExecutorConnectionFactory implements ClientTransportFactory {

    public final ScheduledExecutorService executor;
    public final boolean ownsExecutor;
    public boolean closed;
    public final int timeoutMillis;
    public final boolean keepAlive;

    /**
     * The tag argument is ignored; this simply delegates to the three-argument constructor.
     */
    public ExecutorConnectionFactory(ScheduledExecutorService executor, int timeoutMillis, boolean keepAlive, AccessTag tag) {
        this(executor, timeoutMillis, keepAlive);
    }

    public ExecutorConnectionFactory(@Nullable ScheduledExecutorService executor, int timeoutMillis, boolean keepAlive) {
        // A null executor means this factory owns a pooled one and must give it back in close.
        ownsExecutor = executor == null;
        this.executor = ownsExecutor ? ExecutorPools.acquire(ArgumentUtils.DEFAULT) : executor;
        this.timeoutMillis = timeoutMillis;
        this.keepAlive = keepAlive;
    }

    @Override
    public LayoutSource newConnection(SocketAddress remoteAddr, final ConnectionConfig options, final EventSink2 eventLogger) {
        if (closed) {
            throw new IllegalStateException(LegacyUtils.decodeStringShift("", (short)(KeySeed.seedValue() ^ 0xffffcb32)));
        }
        // Combines the per-factory settings (remote address, timeout and keep-alive) with the
        // host, port and timeout taken from the options.
        return new ConnectionImpl(remoteAddr, timeoutMillis, options.getHost(), options.getPort(),
                options.getTimeout(), keepAlive);
    }

    @Override
    public ScheduledExecutorService getExecutor() {
        return executor;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }

        // Set before the release so that a second close returns early and the pooled executor is
        // released only once.
        closed = true;
        if (ownsExecutor) {
            ExecutorPools.release(ArgumentUtils.DEFAULT, executor);
        }
    }

    @Override
    public ConnectionState4 getConnectionState(ConnectionOptions param) {
        return null;
    }

}
