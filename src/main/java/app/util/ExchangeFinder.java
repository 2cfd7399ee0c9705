/*
 * Picks the connection for a call's next exchange and returns a codec on it. findConnection tries,
 * in order, the transmitter's current connection, a pooled connection for the address, and then a
 * new connection over a saved retry route or the route selector's next route. Shared state is read
 * and written under the pool's lock. Socket closing, listener events and connecting happen outside
 * that lock. hasRouteToTry and hasStreamFailure let callers decide whether to retry.
 */
package app.util;

import java.io.IOException;
import java.net.Socket;

/**
 * Finds a connection for the next exchange of a call: the call's own, a pooled one to the same address, or a new
 * one over the next route from the {@link RouteSelector}.
 */
public final class ExchangeFinder {

    public final ExchangeCoordinator transmitter;
    public final Address address;
    public final ConnectionPool connectionPool;
    public final HttpCall call;
    public final CallEventListener eventListener;
    public RouteSelector routeSelector;
    public PooledConnection connectingConnection;
    public boolean hasStreamFailure;
    public ListenerItem nextRouteToTry;

    public ExchangeFinder(ExchangeCoordinator transmitter, ConnectionPool connectionPool, Address address,
            HttpCall call, CallEventListener eventListener) {
        this.transmitter = transmitter;
        this.connectionPool = connectionPool;
        this.address = address;
        this.call = call;
        this.eventListener = eventListener;
        this.routeSelector = new RouteSelector(address, connectionPool.routeDatabase);
    }

    public Exchange2 find(HttpClient client, Timeouts chain, boolean doExtensiveHealthChecks) {
        try {
            PooledConnection connection = findHealthyConnection(chain.connectTimeoutMillis(),
                    chain.readTimeoutMillis(), chain.writeTimeoutMillis(),
                    client.getRetryOnConnectionFailure(), doExtensiveHealthChecks);
            return connection.newCodec(client, chain);
        } catch (WrappedIOException2 e) {
            // Either way the failure is recorded before it propagates. A plain IOException is
            // wrapped, so callers see one unchecked type.
            trackFailure();
            throw e;
        } catch (IOException e) {
            trackFailure();
            throw new WrappedIOException2(e);
        }
    }

    private PooledConnection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout,
            boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws IOException {
        while (true) {
            PooledConnection candidate = findConnection(connectTimeout, readTimeout, writeTimeout,
                    connectionRetryEnabled);
            synchronized (connectionPool) {
                // A connection that has completed no exchanges, such as one just connected, is
                // returned without a health check.
                if (candidate.completedCount == 0) return candidate;
            }
            if (!candidate.isHealthy(doExtensiveHealthChecks)) {
                // An unhealthy connection is barred from new exchanges, and the loop calls
                // findConnection again.
                candidate.noNewExchanges();
                continue;
            }
            return candidate;
        }
    }

    private PooledConnection findConnection(int connectTimeout, int readTimeout, int writeTimeout,
            boolean connectionRetryEnabled) throws IOException {
        boolean foundPooledConnection = false;
        PooledConnection result = null;
        ListenerItem selectedRoute = null;
        PooledConnection releasedConnection;
        Socket toClose;
        synchronized (connectionPool) {
            if (transmitter.isCanceled()) throw new IOException("Canceled");
            hasStreamFailure = false;
            releasedConnection = transmitter.connection;
            // If the call's connection is barred from new exchanges, its socket is released from
            // the transmitter and closed below, after the lock is dropped.
            toClose = transmitter.connection != null && transmitter.connection.noNewExchanges
                    ? transmitter.releaseConnectionSocket() : null;
            if (transmitter.connection != null) {
                result = transmitter.connection;
                releasedConnection = null;
            }
            if (result == null) {
                // A pooled connection counts as found only when acquisition succeeds, and result
                // is then read from transmitter.connection. Otherwise a route saved by
                // hasRouteToTry is taken and cleared, so it is used once.
                if (connectionPool.acquirePooledConnection(address, transmitter, null, false)) {
                    foundPooledConnection = true;
                    result = transmitter.connection;
                } else if (nextRouteToTry != null) {
                    selectedRoute = nextRouteToTry;
                    nextRouteToTry = null;
                }
            }
        }
        CacheUtil.closeQuietly(toClose);
        if (releasedConnection != null) eventListener.connectionReleased(call);
        if (foundPooledConnection) eventListener.connectionAcquired(call, result);
        if (result != null) return result;

        // The route selector is advanced only when there is no connection and no saved route.
        if (selectedRoute == null) selectedRoute = routeSelector.next();
        synchronized (connectionPool) {
            if (transmitter.isCanceled()) throw new IOException("Canceled");
            // Cancellation is checked again because the lock was free while the route was chosen.
            // The new connection is then published as connectingConnection.
            result = new PooledConnection(connectionPool, selectedRoute);
            connectingConnection = result;
        }
        result.connect(connectTimeout, readTimeout, writeTimeout, connectionRetryEnabled, call, eventListener);
        // After a successful connect, the route is passed to the route database's removeListener.
        // The connection is then pooled and attached to the transmitter in one locked step.
        connectionPool.routeDatabase.removeListener(result.route());
        synchronized (connectionPool) {
            connectingConnection = null;
            connectionPool.put(result);
            transmitter.acquireConnection(result);
        }
        eventListener.connectionAcquired(call, result);
        return result;
    }

    public PooledConnection connectingConnection() {
        return connectingConnection;
    }

    public void trackFailure() {
        synchronized (connectionPool) {
            hasStreamFailure = true;
        }
    }

    public boolean hasStreamFailure() {
        synchronized (connectionPool) {
            return hasStreamFailure;
        }
    }

    /** True if a retry may succeed: the failed connection's route can be reused, or other routes remain. */
    public boolean hasRouteToTry() {
        synchronized (connectionPool) {
            // The current route is reused only when its connection has no route failures and
            // targets the same URL as this finder's address. The route is then saved for the next
            // findConnection.
            if (nextRouteToTry != null) return true;
            if (retryCurrentRoute()) {
                nextRouteToTry = transmitter.connection.route();
                return true;
            }
            return routeSelector.hasNext();
        }
    }

    private boolean retryCurrentRoute() {
        return transmitter.connection != null
                && transmitter.connection.routeFailureCount == 0
                && CacheUtil.sameConnection(transmitter.connection.route().address().url(), address.url());
    }
}
