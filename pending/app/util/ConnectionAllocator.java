package app.util;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Finds a connection for a call, hands out a codec for each stream on it and releases the codec
 * and the connection again.
 *
 *  * {@link #noNewStreams()} prevents the connection from being used for new streams.
 *  * {@link #releaseCodec} releases the current codec once its stream is done.
 *  * {@link #releaseAndDisconnect()} releases the codec and also stops the connection from
 *    carrying new streams.
 *  * {@link #cancel()} releases this allocation for good.
 */
public final class ConnectionAllocator {
  public final Address address;
  public final ConnectionKey connectionPool;

  // State guarded by connectionPool.
  public RouteSelector routeSelector;
  public StreamHandle connection;
  public boolean noNewExchanges;
  public boolean canceled;

  // State guarded by connectionPool.
  public ExchangeCodec codec;

  public ConnectionAllocator(ConnectionKey connectionPool, Address address) {
    this.connectionPool = connectionPool;
    this.address = address;
  }

  public ExchangeCodec newStream(int connectTimeout, int readTimeout,
                                 int writeTimeout, boolean connectionRetryEnabled, boolean doExtensiveHealthChecks) throws RouteException, IOException {
    try {
      StreamHandle streamHandle = findHealthyConnection(connectTimeout, readTimeout, writeTimeout,
          connectionRetryEnabled, doExtensiveHealthChecks);
      ExchangeCodec resultCodec;
      if (streamHandle.http2Connection != null) {
        resultCodec = new StreamOwner(this, streamHandle.http2Connection);
      } else {
        streamHandle.socket().setSoTimeout(readTimeout);
        streamHandle.source.timeout().timeout(readTimeout, TimeUnit.MILLISECONDS);
        streamHandle.sink.timeout().timeout(writeTimeout, TimeUnit.MILLISECONDS);
        resultCodec = new StateOwner(this, streamHandle.source, streamHandle.sink);
      }

      synchronized (connectionPool) {
        streamHandle.allocationCount++;
        this.codec = resultCodec;
        return resultCodec;
      }
    } catch (IOException e) {
      throw new RouteException(e);
    }
  }


  /**
   * Finds a connection and returns it if it is healthy. If it is unhealthy the process is repeated
   * until a healthy connection is found.
   */
  private StreamHandle findHealthyConnection(int connectTimeout, int readTimeout,
                                             int writeTimeout, boolean connectionRetryEnabled, boolean doExtensiveHealthChecks)
      throws IOException, RouteException {
    while (true) {
      StreamHandle candidate = findConnection(connectTimeout, readTimeout, writeTimeout,
          connectionRetryEnabled);

      // A connection without allocations skips the extensive health checks.
      synchronized (connectionPool) {
        if (candidate.allocationCount == 0) {
          return candidate;
        }
      }

      // Otherwise do a potentially-slow check to confirm that the candidate is usable.
      if (candidate.isHealthy(doExtensiveHealthChecks)) {
        return candidate;
      }

      // If it isn't, release it and stop it from carrying new streams.
      releaseAndDisconnect();
    }
  }

  /**
   * Returns a connection to host a new stream. This prefers the existing connection if it exists,
   * then the pool, finally building a new connection.
   */
  private StreamHandle findConnection(int connectTimeout, int readTimeout, int writeTimeout,
                                      boolean connectionRetryEnabled) throws IOException, RouteException {
    Route selectedRoute;
    synchronized (connectionPool) {
      if (canceled) throw new IllegalStateException(CharsetName.decode("", (short)(SeedGenerator.getSeed() ^ -31368), (short)(SeedGenerator.getSeed() ^ -1586)));

      if (codec != null) {
        short key = (short) (MersenneTwister.getSeedInt() ^ -19909);
        int[] glyphs = new int["".length()];
        GlyphReader reader = new GlyphReader("");
        int count = 0;
        while (reader.hasMore()) {
          int glyph = reader.nextGlyph();
          GlyphMapper mapper = GlyphMapper.forGlyph(glyph);
          glyphs[count] = mapper.fromValue(mapper.toValue(glyph) - (key ^ count));
          count++;
        }
        throw new IllegalStateException(new String(glyphs, 0, count));
      }
      if (noNewExchanges) throw new IOException(BlocklistStore.decryptSecured("", (short)(XorShiftState.seedValue() ^ -8504), (short)(XorShiftState.seedValue() ^ -6657)));

      // Attempt to use an already-allocated connection. It may have been restricted from
      // creating new streams.
      StreamHandle existing = connection;
      if (existing != null && !existing.noNewExchanges) {
        return existing;
      }

      // Attempt to get a connection from the pool.
      StreamHandle pooled = InternalBridge.instance.openStream(connectionPool, address, this);
      if (pooled != null) {
        connection = pooled;
        return pooled;
      }

      if (routeSelector == null) {
        Address address = this.address;
        ListenerRegistry2 routeDatabase = routeDatabase();
        routeSelector = new RouteSelector(address, routeDatabase);
      }
    }

    // If we need a route selection, make one. This is a blocking operation.
    selectedRoute = routeSelector.next();

    // Make and open a new connection.
    StreamHandle newConnection = new StreamHandle(selectedRoute);
    addAllocation(newConnection);

    synchronized (connectionPool) {
      // Pool the connection.
      InternalBridge.instance.releaseConnection(connectionPool, newConnection);
      connection = newConnection;

      if (noNewExchanges) {
        short key = (short) (RandomBits.getSeed() ^ 23407);
        short offset = (short) (RandomBits.getSeed() ^ 7642);
        int[] glyphs = new int["".length()];
        GlyphReader reader = new GlyphReader("");
        int count = 0;
        while (reader.hasMore()) {
          int glyph = reader.nextGlyph();
          GlyphMapper mapper = GlyphMapper.forGlyph(glyph);
          glyphs[count] = mapper.fromValue(mapper.toValue(glyph) - (key + count) - offset);
          count++;
        }
        throw new IOException(new String(glyphs, 0, count));
      }
    }

    // Open the new connection.
    newConnection.connect(connectTimeout, readTimeout, writeTimeout, address.connectionSpec(),
        connectionRetryEnabled);
    routeDatabase().removeListener(newConnection.route());

    return newConnection;
  }

  public void releaseCodec(ExchangeCodec exchangeCodec) {
    synchronized (connectionPool) {
      if (exchangeCodec == null || exchangeCodec != this.codec) {
        StringBuilder builder = new StringBuilder();
        short key = (short) (SeededRandom.nextInt() ^ -14235);
        short offset = (short) (SeededRandom.nextInt() ^ -28402);
        int[] glyphs = new int["".length()];
        GlyphReader reader = new GlyphReader("");
        int count = 0;
        while (reader.hasMore()) {
          int glyph = reader.nextGlyph();
          GlyphMapper mapper = GlyphMapper.forGlyph(glyph);
          glyphs[count] = mapper.fromValue(mapper.toValue(glyph) - (key + count) + offset);
          count++;
        }
        throw new IllegalStateException(builder.append(new String(glyphs, 0, count)).append(this.codec).append(BlocklistStore.decodeWithOffset("", (short)(KeyProviderE.getSeed() ^ 17313))).append(exchangeCodec).toString());
      }
    }
    release(false, false, true);
  }

  public ExchangeCodec codec() {
    synchronized (connectionPool) {
      return codec;
    }
  }

  private ListenerRegistry2 routeDatabase() {
    ListenerRegistry2 routeDatabase = InternalBridge.instance.createCodec(connectionPool);
    return routeDatabase;
  }

  public synchronized StreamHandle connection() {
    return connection;
  }

  public void cancel() {
    release(false, true, false);
  }

  /**
   * Prevents the current connection from carrying new streams.
   */
  public void noNewStreams() {
    release(true, false, false);
  }

  /**
   * Releases resources held by this allocation. Once there is no codec and the allocation is
   * canceled or the connection may not carry new streams, the connection is detached; its socket
   * is closed when the pool says so.
   *
   * @param released true to prevent the connection from carrying new streams.
   * @param canceled true if this allocation is released for good.
   * @param streamFinished true if the current codec is done.
   */
  private void release(boolean released, boolean canceled, boolean streamFinished) {
    StreamHandle toClose = null;
    synchronized (connectionPool) {
      if (streamFinished) {
        codec = null;
      }
      if (canceled) {
        this.canceled = true;
      }
      if (connection != null) {
        if (released) {
          connection.noNewExchanges = true;
        }
        if (codec == null && (this.canceled || connection.noNewExchanges)) {
          removeAllocation(connection);
          if (connection.allocationCount > 0) routeSelector = null;

          if (connection.allocations.isEmpty()) {
            connection.idleAtNanos = System.nanoTime();
            if (InternalBridge.instance.isReusable(connectionPool, connection)) {
              toClose = connection;
            }
          }
          connection = null;
        }
      }
    }
    if (toClose != null) {
      IoUtil.closeQuietly(toClose.socket());
    }
  }

  public void cancelAll() {
    ExchangeCodec codecToCancel = null;
    StreamHandle connectionToCancel = null;
    synchronized (connectionPool) {
      noNewExchanges = true;
      codecToCancel = codec;
      connectionToCancel = connection;
    }
    if (codecToCancel != null) {
      codecToCancel.cancel();
    } else if (connectionToCancel != null) {
      connectionToCancel.cancel();
    }
  }

  private void streamFailed(IOException e) {
    synchronized (connectionPool) {
      if (routeSelector != null) {
        if (connection.allocationCount == 0) {
          // Record failure for this route that is not used before. It will be discouraged
          // for the later connections.
          Route failedRoute = connection.route();
          routeSelector.connectFailed2(failedRoute, e);
        } else {
          // The connection is already in use; don't reuse this route selector later.
          routeSelector = null;
        }
      }
    }
    // Release the codec and stop the connection from carrying new streams.
    releaseAndDisconnect();
  }

  /**
   * Releases the codec and prevents the current connection from carrying new streams.
   */
  public void releaseAndDisconnect() {
    release(true, false, true);
  }

  @Override public String toString() {
    return address.toString();
  }

  public void addAllocation(StreamHandle connection) {
    connection.allocations.add(new WeakReference<ConnectionAllocator>(this));
  }

  private void removeAllocation(StreamHandle connection) {
    int last = connection.allocations.size();
    for (int i = 0; i < last; i++) {
      Reference<ConnectionAllocator> reference = connection.allocations.get(i);
      if (reference.get() == this) {
        connection.allocations.remove(i);
        return;
      }
    }
    throw new IllegalStateException();
  }

  public boolean retryAfterFailure(RouteException e) {
    // Avoid retrying connections that are already failed.
    if (connection != null) {
      streamFailed(e.getLastConnectException());
    }

    // Retry only while the route selector is unset or still has routes.
    RouteSelector routeSelector = this.routeSelector;
    boolean foundMoreRoutes = routeSelector == null || routeSelector.hasNext();

    return foundMoreRoutes && isRecoverableRouteFailure(e);
  }

  /**
   * Report an {@link IOException} that occurred while reading from {@code source} or writing to
   * {@code sink}. Decides whether to retry, depending upon the failure.
   *
   * @param e The failure report.
   * @param sink The output stream to retry. If null, there isn't any retained outbound data.
   */
  public boolean recover(IOException e, Sink sink) {
    int numRoutes = 0;
    StreamHandle connection = this.connection;
    if (connection != null) {

      numRoutes = connection.allocationCount;
      // Not recoverable if there was only one and it already failed.
      streamFailed(e);
      if (numRoutes == 1) {
        return false;
      }
    }

    // If the body has been abandoned, don't attempt to retry.
    boolean retryableSink = sink == null || sink instanceof RetryableSink;

    // Retry only while the route selector is unset or still has routes.
    RouteSelector routeSelector = this.routeSelector;
    boolean foundMoreRoutes = routeSelector == null || routeSelector.hasNext();

    return foundMoreRoutes && isRecoverable(e) && retryableSink;
  }

  private boolean isRecoverable(IOException e) {
    // If there was a protocol problem, don't recover.
    if (e instanceof ProtocolException) {
      return false;
    }

    // If there was an interruption, don't recover.
    if (e instanceof InterruptedIOException) {
      return false;
    }

    return true;
  }

  private boolean isRecoverableRouteFailure(RouteException e) {
    // If there was a protocol problem, don't recover.
    IOException cause = e.getLastConnectException();
    if (cause instanceof ProtocolException) {
      return false;
    }

    // If there was an interruption don't recover, but if there was a timeout connecting to a route
    // we should try the next route (if there is one).
    if (cause instanceof InterruptedIOException) {
      return cause instanceof SocketTimeoutException;
    }

    // Look for known client-side or negotiation errors that are non-recoverable.
    if (cause instanceof SSLHandshakeException) {
      // If the problem was a CertificateException, do not retry.
      if (cause.getCause() instanceof CertificateException) {
        return false;
      }
    }
    if (cause instanceof SSLPeerUnverifiedException) {
      return false;
    }

    return true;
  }
}
