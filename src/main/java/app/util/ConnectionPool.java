/*
 * Pools reusable connections in a deque and evicts idle ones in the background. put adds a
 * connection and, if no loop is running, starts cleanupRunnable on a shared thread pool. That loop
 * calls cleanup repeatedly. cleanup prunes allocations whose referents were collected, closes the
 * longest-idle connection once it is too old or there are too many idle, and otherwise returns how
 * long to wait. acquirePooledConnection hands out a matching pooled connection, and evictAll
 * closes every idle one. connectFailed reports proxy failures and records the route.
 */
package app.util;

import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

public final class ConnectionPool {
    /**
     * Shared by every pool. It keeps no core threads, has an unbounded maximum and drops threads
     * idle for 60 seconds. The SynchronousQueue hands each task straight to a thread, so each
     * pool's cleanup loop gets its own thread.
     */
    public static final Executor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue<>(),
            CacheUtil.threadFactory(ApkPathResolver.decodeTextWithKey("", (short) (SeedGenerator.getSeed() ^ 0xffffc986),
                    (short) (SeedGenerator.getSeed() ^ 0xffff92fc)), true));
    /**
     * On the next cleanup, idle connections above this count are evicted. A value of 0 makes
     * removeIfIdle remove any connection it is given.
     */
    public final int maxIdleConnections;
    /**
     * The keep-alive in nanoseconds. An idle connection at least this old is evicted when it is
     * the longest-idle one.
     */
    public final long keepAliveNanos;
    public final Deque<PooledConnection> connections = new ArrayDeque<>();
    public final ListenerRegistry2 routeDatabase = new ListenerRegistry2();
    /**
     * True while a cleanup loop is scheduled or running. Only cleanup resets it, when the pool is
     * empty, so put starts a new loop only after the previous one has ended.
     */
    public boolean cleanupRunning;
    // Runs cleanup repeatedly, waiting in between until the next eviction is due.
    public final Runnable cleanupRunnable = () -> {
        long waitNanos;
        while ((waitNanos = this.cleanup(System.nanoTime())) != -1L) {
            // A result of 0 means a connection was just evicted, so cleanup runs again at once. A
            // positive result is split into millis and leftover nanos for Object.wait; 1,500,000
            // ns gives wait(1, 500000).
            if (waitNanos <= 0L) continue;
            long waitMillis = waitNanos / 1_000_000L;
            waitNanos -= waitMillis * 1_000_000L;
            synchronized (this) {
                long l = waitNanos;
                try {
                    // notifyAll from removeIfIdle, or an interrupt, ends the wait early; the loop
                    // then recomputes the delay.
                    this.wait(waitMillis, (int) l);
                } catch (InterruptedException interruptedException) {
                }
            }
        }
    };

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveNanos = timeUnit.toNanos(keepAliveDuration);
        // A non-positive keep-alive is rejected with IllegalArgumentException whose message ends
        // with the given duration.
        if (keepAliveDuration <= 0L) {
            StringBuilder m = new StringBuilder();
            short s = (short) (KeyProviderE.getKey() ^ 0x5f39);
            short s2 = (short) (KeyProviderE.getKey() ^ 0x32c9);
            int[] codePoints = new int["".length()];
            int n = 0;
            CharCursor charCursor = new CharCursor("");
            while (charCursor.hasNext()) {
                int c = charCursor.nextChar();
                Utf8Category utf8Category = Utf8Category.kindOf(c);
                int encoded = utf8Category.encodeValue(c);
                short[] table = ShortTable.table;
                codePoints[n] = utf8Category.decodeValue(encoded - (table[n % table.length] ^ n * s2 + s));
                ++n;
            }
            String command = new String(codePoints,
                    0, n);
            throw new IllegalArgumentException(m.append(command).append(keepAliveDuration).toString());
        }
    }

    public synchronized int connectionCount() {
        return this.connections.size();
    }

    /**
     * Counts the connections that hold no allocation references.
     */
    public synchronized int idleConnectionCount() {
        PooledConnection httpClient;
        int total = 0;
        Iterator<PooledConnection> iterator = connections.iterator();
        while (iterator.hasNext()) {
            httpClient = iterator.next();
            if (!httpClient.references.isEmpty()) continue;
            ++total;
        }
        return total;
    }

    /**
     * Gives the first connection that is eligible for the address, and is multiplexed when that is
     * required, to streamAllocation and returns true. Returns false when none matches. routes may
     * be null and is passed to isEligible unchanged.
     */
    public boolean acquirePooledConnection(Address address, ExchangeCoordinator streamAllocation, @Nullable List<ListenerItem> routes, boolean requireMultiplexed) {
        for (PooledConnection connection : this.connections) {
            if (requireMultiplexed && !connection.isMultiplexed() || !connection.isEligible(address, routes))
                continue;
            streamAllocation.acquireConnection(connection);
            return true;
        }
        return false;
    }

    /**
     * Starts the cleanup loop when none is running, so an added connection will later be
     * considered for eviction.
     */
    public void put(PooledConnection connection) {
        if (!this.cleanupRunning) {
            this.cleanupRunning = true;
            executor.execute(this.cleanupRunnable);
        }
        this.connections.add(connection);
    }

    /**
     * True means the connection has left the pool. False keeps it pooled and wakes the waiting
     * cleanup loop so it takes the new idle connection into account.
     */
    public boolean removeIfIdle(PooledConnection connection) {
        if (connection.noNewExchanges || this.maxIdleConnections == 0) {
            this.connections.remove(connection);
            return true;
        }
        this.notifyAll();
        return false;
    }

    /**
     * Only connections with no allocations are removed, and each is barred from new exchanges.
     * Sockets are closed after the lock is released, so closing does not hold up other callers of
     * the pool.
     */
    public void evictAll() {
        List<PooledConnection> evictedConnections = new ArrayList<>();
        synchronized (this) {
            Iterator<PooledConnection> i = this.connections.iterator();
            while (i.hasNext()) {
                PooledConnection connection = i.next();
                if (!connection.references.isEmpty()) continue;
                connection.noNewExchanges = true;
                evictedConnections.add(connection);
                i.remove();
            }
        }
        for (PooledConnection httpClient : evictedConnections) {
            CacheUtil.closeQuietly(httpClient.socket());
        }
    }

    /** {@link #cleanup} under the name {@link WaitLoop} calls. */
    public long nextDelayNanos(long now) {
        return cleanup(now);
    }

    /**
     * Returns -1 to end the loop, 0 after closing one connection, or the number of nanoseconds
     * until the oldest idle connection could expire.
     */
    public long cleanup(long now) {
        PooledConnection longestIdleConnection;
        synchronized (this) {
            int inUseConnectionCount = 0;
            int idleConnectionCount = 0;
            longestIdleConnection = null;
            long longestIdleDurationNs = Long.MIN_VALUE;
            for (PooledConnection connection : this.connections) {
                int allocationCount = this.pruneAllocations(connection, now);
                if (allocationCount > 0) {
                    ++inUseConnectionCount;
                    continue;
                }
                ++idleConnectionCount;
                long idleDurationNs = now - connection.idleAtNanos;
                if (!(idleDurationNs > longestIdleDurationNs)) continue;
                longestIdleDurationNs = idleDurationNs;
                longestIdleConnection = connection;
            }
            // Example with a 5 min keep-alive and maxIdle 5: with two idle connections, the oldest
            // idle 3 min, nothing is evicted and 2 min is returned. Once the oldest reaches 5 min,
            // or six are idle, it is removed.
            if (longestIdleDurationNs >= this.keepAliveNanos || idleConnectionCount > this.maxIdleConnections) {
                this.connections.remove(longestIdleConnection);
            } else if (idleConnectionCount > 0) {
                return this.keepAliveNanos - longestIdleDurationNs;
            } else if (inUseConnectionCount > 0) {
                return this.keepAliveNanos;
            } else {
                // The pool is empty, so the loop ends and the next put starts a new one.
                this.cleanupRunning = false;
                return -1L;
            }
        }
        // The socket is closed outside the lock, and returning 0 makes the loop run cleanup again
        // immediately.
        CacheUtil.closeQuietly(longestIdleConnection.socket());
        return 0L;
    }

    // Drops leaked allocations, logs each leak, and returns how many allocations remain.
    private int pruneAllocations(PooledConnection connection, long now) {
        List<Reference<ExchangeCoordinator>> references = connection.references;
        int i = 0;
        while (i < references.size()) {
            Reference<ExchangeCoordinator> reference = references.get(i);
            // A cleared reference means its holder was garbage-collected without releasing the
            // connection.
            if (reference.get() != null) {
                ++i;
                continue;
            }
            WeakKeyRef2 allocationReference = (WeakKeyRef2) reference;
            StringBuilder m = new StringBuilder()
                    .append(AppUtils.decodeStringOffset("", (short) (SeedProvider.getSeed() ^ 0xffff9af7)))
                    .append(connection.route().address().url());
            short s = (short) (SeedProvider.getSeed() ^ 0xffffeb03);
            short s2 = (short) (SeedProvider.getSeed() ^ 0xffff8804);
            int[] codePoints = new int["".length()];
            int n2 = 0;
            CharCursor indexed = new CharCursor("");
            while (indexed.hasNext()) {
                int c = indexed.nextChar();
                Utf8Category utf8Category = Utf8Category.kindOf(c);
                codePoints[n2] = utf8Category.decodeValue(utf8Category.encodeValue(c) - (n2 * s2 ^ s));
                ++n2;
            }
            String command2 = new String(codePoints, 0, n2);
            String message = m.append(command2).toString();
            // The leak is reported with the reference's key.
            Platform.get().logCloseableLeak(message, allocationReference.key);
            references.remove(i);
            // A leaked connection never takes new exchanges again.
            connection.noNewExchanges = true;
            if (!references.isEmpty()) continue;
            // Backdating idleAtNanos makes the connection count as idle for exactly
            // keepAliveNanos, so cleanup evicts it once it is the longest-idle one.
            connection.idleAtNanos = now - this.keepAliveNanos;
            return 0;
        }
        return references.size();
    }

    /**
     * For routes that are not direct, the address's ProxySelector is told of the failure. Every
     * failed route is then added to routeDatabase.
     */
    public void connectFailed(ListenerItem failedRoute, IOException failure) {
        if (failedRoute.proxy().type() != Proxy.Type.DIRECT) {
            Address address = failedRoute.address();
            address.proxySelector().connectFailed(address.url().uri(), failedRoute.proxy().address(), failure);
        }
        this.routeDatabase.addListener(failedRoute);
    }
}
