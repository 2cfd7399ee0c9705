/*
 * Opens and holds one socket connection over a route, speaking HTTP/1.1 in the clear or over TLS,
 * optionally through a proxy's CONNECT tunnel. connect chooses tunnel or plain socket, then adds
 * TLS when the address has an SSL socket factory, and retries while the spec selector allows; each
 * failure wipes all socket state. Once connected, newCodec hands out one HTTP/1.1 codec per
 * exchange. The fields guarded by the pool's monitor (noNewExchanges, routeFailureCount), together
 * with references and allocationLimit, decide whether the connection may take another exchange.
 * protocol doubles as the connected flag: it stays null until connect succeeds.
 */
package app.util;

import java.io.IOException;
import java.lang.ref.Reference;
import java.net.ConnectException;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownServiceException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * A socket connection to a server over one route, speaking HTTP/1.1 (in the clear, over TLS, or through an HTTP
 * proxy's CONNECT tunnel). It carries one exchange at a time and goes back to the pool between them.
 */
public final class PooledConnection {

    /**
     * Upper bound on socket-plus-CONNECT rounds in connectTunnel; a round repeats only when the
     * proxy answers 407 and says it will close, and reaching this count throws ProtocolException.
     */
    private static final int MAX_TUNNEL_ATTEMPTS = 21;

    /**
     * Its monitor is the lock that noNewExchanges() and trackFailure take before touching the flag
     * and the failure count.
     */
    public final ConnectionPool connectionPool;
    public final ListenerItem route;
    /**
     * The TCP socket; for cleartext routes socket is the same object, while for TLS socket is the
     * SSLSocket layered over it.
     */
    public Socket rawSocket;
    public Socket socket;
    public Handshake handshake;
    /**
     * Null until connect succeeds; connect uses it as its already-connected check and clears it
     * after each failed attempt.
     */
    public ContentTypes protocol;
    public Buffer2 source;
    public BufferSink sink;
    /** When set, no new exchanges may be made here; the pool closes it once idle. */
    public boolean noNewExchanges;
    /**
     * Raised by trackFailure only when an exchange fails before any exchange has completed on this
     * connection.
     */
    public int routeFailureCount;
    /**
     * trackFailure reads this: while it is zero, a failure is charged to the route.
     */
    public int completedCount;
    /**
     * isEligible refuses new exchanges once references reaches this; at 1 only one exchange runs
     * at a time.
     */
    public int allocationLimit = 1;
    /** The calls (transmitters) using this connection. */
    public final List<Reference<ExchangeCoordinator>> references = new ArrayList<>();
    public long idleAtNanos = Long.MAX_VALUE;

    public PooledConnection(ConnectionPool connectionPool, ListenerItem route) {
        this.connectionPool = connectionPool;
        this.route = route;
    }

    public void noNewExchanges() {
        // Takes the same lock as trackFailure, so the flag changes in step with the route failure
        // bookkeeping.
        synchronized (connectionPool) {
            noNewExchanges = true;
        }
    }

    public void noNewStreams() {
        // Has the same effect as noNewExchanges.
        noNewExchanges();
    }

    /** Connects the socket, tunnels and handshakes TLS as the route requires. */
    public void connect(int connectTimeout, int readTimeout, int writeTimeout, boolean connectionRetryEnabled,
            HttpCall call, CallEventListener eventListener) throws IOException {
        // protocol is set only on success, so calling connect after success throws, while failed
        // attempts leave protocol null again.
        if (protocol != null) throw new IllegalStateException("already connected");
        List<TlsConnectionSpec> connectionSpecs = route.address().connectionSpecs;
        // No SSL socket factory means a cleartext route, allowed only when the specs include
        // TlsConnectionSpec.FALLBACK; otherwise fail before any socket is opened.
        if (route.address().sslSocketFactory == null && !connectionSpecs.contains(TlsConnectionSpec.FALLBACK)) {
            throw new WrappedIOException2(new UnknownServiceException("CLEARTEXT communication not enabled for client"));
        }
        // Created from the first failure; each later failure goes to setReplacement on this same
        // object, which is what finally gets thrown.
        WrappedIOException2 routeException = null;
        // Built once outside the loop so its state carries over from one attempt to the next.
        TlsSpecSelector specSelector = new TlsSpecSelector(connectionSpecs);
        while (true) {
            try {
                if (route.requiresTunnel()) {
                    connectTunnel(connectTimeout, readTimeout, writeTimeout, call, eventListener);
                } else {
                    connectSocket(connectTimeout, readTimeout, call, eventListener);
                }
                // Cleartext: the raw socket serves as the application socket and HTTP/1.1 is
                // fixed.
                if (route.address().sslSocketFactory == null) {
                    protocol = ContentTypes.VERSION_1_1;
                    socket = rawSocket;
                } else {
                    eventListener.secureConnectStart(call);
                    connectTls(specSelector);
                    eventListener.secureConnected(call, handshake);
                }
                eventListener.connectEnd(call, route.socketAddress(), route.proxy(), protocol);
                return;
            } catch (IOException e) {
                // Resets every field the attempt may have set, so the next attempt starts fresh
                // and protocol being null allows connect again.
                CacheUtil.closeQuietly(socket);
                CacheUtil.closeQuietly(rawSocket);
                socket = null;
                rawSocket = null;
                source = null;
                sink = null;
                handshake = null;
                protocol = null;
                eventListener.connectFailed(call, route.socketAddress(), route.proxy(), null, e);
                if (routeException == null) {
                    routeException = new WrappedIOException2(e);
                } else {
                    routeException.setReplacement(e);
                }
                // Retries only when the caller enables it and the selector accepts this exception;
                // otherwise the accumulated route exception is thrown.
                if (!connectionRetryEnabled || !specSelector.shouldRetry(e)) {
                    throw routeException;
                }
            }
        }
    }

    private void connectTunnel(int connectTimeout, int readTimeout, int writeTimeout, HttpCall call,
            CallEventListener eventListener) throws IOException {
        // The CONNECT request names the target host and port, not the proxy; createTunnel may hand
        // back a replacement carrying proxy credentials.
        Timeout2 tunnelRequest = new HeadersBuilder()
                .url(route.address().url())
                .method("CONNECT", null)
                .header("Host", CacheUtil.formatUrl(route.address().url(), true))
                .header("Proxy-Connection", "Keep-Alive")
                .header("User-Agent", "okhttp/3.14.9")
                .build();
        // Each round opens a fresh TCP socket to the proxy; a null result means the tunnel is
        // open, otherwise the returned request with credentials is sent on a new socket.
        for (int i = 0; i < MAX_TUNNEL_ATTEMPTS; i++) {
            connectSocket(connectTimeout, readTimeout, call, eventListener);
            tunnelRequest = createTunnel(readTimeout, writeTimeout, tunnelRequest);
            if (tunnelRequest == null) return;
            // The proxy said it will close after its 407, so the socket and its streams are
            // dropped before the next round.
            CacheUtil.closeQuietly(rawSocket);
            rawSocket = null;
            sink = null;
            source = null;
        }
        throw new java.net.ProtocolException("Too many tunnel connections attempted: " + MAX_TUNNEL_ATTEMPTS);
    }

    private void connectSocket(int connectTimeout, int readTimeout, HttpCall call, CallEventListener eventListener)
            throws IOException {
        Proxy proxy = route.proxy();
        Address address = route.address();
        // Direct and HTTP proxy routes use the address's socket factory; a SOCKS proxy gets a
        // Socket built around the proxy itself.
        rawSocket = proxy.type() == Proxy.Type.DIRECT || proxy.type() == Proxy.Type.HTTP
                ? address.socketFactory.createSocket()
                : new Socket(proxy);
        eventListener.connectStart(call, route.socketAddress(), proxy);
        // Set before any read, so it also covers the CONNECT exchange and the TLS handshake on
        // this socket.
        rawSocket.setSoTimeout(readTimeout);
        try {
            Platform.get().connectSocket(rawSocket, route.socketAddress(), connectTimeout);
        } catch (ConnectException e) {
            // Rethrown with the target address in the message, keeping the original exception as
            // the cause.
            ConnectException ce = new ConnectException("Failed to connect to " + route.socketAddress());
            ce.initCause(e);
            throw ce;
        }
        // Buffered streams over the raw socket; connectTls replaces them with streams over the TLS
        // socket.
        source = Streams2.wrapReader(Streams2.sourceOf(rawSocket));
        sink = Streams2.wrapWriter(Streams2.sinkOf(rawSocket));
    }

    /** Handshakes TLS with the next spec that the selector finds the socket takes. */
    private void connectTls(TlsSpecSelector specSelector) throws IOException {
        Address address = route.address();
        SSLSocketFactory sslSocketFactory = address.sslSocketFactory;
        boolean success = false;
        SSLSocket sslSocket = null;
        try {
            // The TLS socket wraps the already connected raw socket; autoClose true means closing
            // the TLS socket also closes the raw one.
            sslSocket = (SSLSocket) sslSocketFactory.createSocket(
                    rawSocket, address.url().host(), address.url().port(), true);
            TlsConnectionSpec spec = specSelector.selectSpec(sslSocket);
            if (spec.supportsTlsExtensions()) {
                // Only HTTP/1.1 is offered through the platform's TLS extension setup, along with
                // the host name.
                Platform.get().configureTlsExtensions(sslSocket, address.url().host(),
                        Collections.singletonList(ContentTypes.VERSION_1_1));
            }
            sslSocket.startHandshake();
            Handshake unverifiedHandshake = Handshake.get(sslSocket.getSession());
            // The hostname is checked after the handshake; on a mismatch with a peer certificate
            // present, the message lists the first certificate's pin, subject name and alternative
            // names.
            if (!address.hostnameVerifier.verify(address.url().host(), sslSocket.getSession())) {
                List<java.security.cert.Certificate> peer = unverifiedHandshake.peerCertificates();
                if (!peer.isEmpty()) {
                    X509Certificate cert = (X509Certificate) peer.get(0);
                    throw new SSLPeerUnverifiedException("Hostname " + address.url().host() + " not verified:"
                            + "\n    certificate: " + CertificatePinner2.pin(cert)
                            + "\n    DN: " + cert.getSubjectDN().getName()
                            + "\n    subjectAltNames: " + OkHostnameVerifier.allSubjectAltNames(cert));
                }
                throw new SSLPeerUnverifiedException("Hostname " + address.url().host() + " not verified");
            }
            // Pinning is checked before any field is set, so a failure here leaves socket, streams
            // and handshake as they were.
            address.certificatePinner.check(address.url().host(), unverifiedHandshake.peerCertificates());
            socket = sslSocket;
            source = Streams2.wrapReader(Streams2.sourceOf(socket));
            sink = Streams2.wrapWriter(Streams2.sinkOf(socket));
            handshake = unverifiedHandshake;
            protocol = ContentTypes.VERSION_1_1;
            success = true;
        } finally {
            // Runs whether or not the handshake worked; on failure the TLS socket is closed, and
            // with autoClose the raw socket under it too.
            if (sslSocket != null) Platform.get().afterHandshake(sslSocket);
            if (!success) CacheUtil.closeQuietly(sslSocket);
        }
    }

    /** Sends CONNECT; returns null once the tunnel is open, or the request to retry with proxy credentials. */
    private Timeout2 createTunnel(int readTimeout, int writeTimeout, Timeout2 tunnelRequest) throws IOException {
        String requestLine = "CONNECT " + CacheUtil.formatUrl(route.address().url(), true) + " HTTP/1.1";
        while (true) {
            // A codec with no client and no connection, used only to write the CONNECT request and
            // read its response on the proxy socket's streams.
            Http1Codec tunnelCodec = new Http1Codec(null, null, source, sink);
            source.timeout().timeout(readTimeout, TimeUnit.MILLISECONDS);
            sink.timeout().timeout(writeTimeout, TimeUnit.MILLISECONDS);
            tunnelCodec.writeRequestHeaders(tunnelRequest.headers(), requestLine);
            tunnelCodec.finishRequest();
            Response response = tunnelCodec.readResponseHeaders(false).setUrl(tunnelRequest).build();
            // The response body is thrown away so the streams stand right after the proxy's reply.
            tunnelCodec.discard(response);
            switch (response.code()) {
                case 200:
                    // The TLS handshake that follows reads the socket directly, so any byte left
                    // in these buffers would be lost; hence buffered bytes fail the tunnel.
                    if (!source.buffer().exhausted() || !sink.buffer().exhausted()) {
                        throw new IOException("TLS tunnel buffered too many bytes!");
                    }
                    return null;
                case 407:
                    // 407: the proxy authenticator supplies a request with credentials, and a null
                    // answer ends the attempt.
                    tunnelRequest = route.address().proxyAuthenticator.authenticate(route, response);
                    if (tunnelRequest == null) throw new IOException("Failed to authenticate with proxy");
                    // When the proxy says it will close, connectTunnel reconnects with the new
                    // request; otherwise the loop resends on this same socket.
                    if ("close".equalsIgnoreCase(response.header("Connection"))) return tunnelRequest;
                    break;
                default:
                    throw new IOException("Unexpected response code for CONNECT: " + response.code());
            }
        }
    }

    /** True if this connection can carry a stream to {@code address} (same origin, not full). */
    public boolean isEligible(Address address, List<ListenerItem> routes) {
        // Full once the number of calls holding it reaches allocationLimit, or closed to new
        // exchanges.
        if (references.size() >= allocationLimit || noNewExchanges) return false;
        // All address fields except the host must match, and then the host must be equal too, so
        // only the same origin can reuse it.
        if (!ConnectionInternal.instance.equalsNonHost(route.address(), address)) return false;
        return address.url().host().equals(route.address().url().host());
    }

    public boolean supportsUrl(HttpUrl url) {
        HttpUrl routeUrl = route.address().url();
        // Only port and host are compared; the rest of the URL does not matter.
        return url.port() == routeUrl.port() && url.host().equals(routeUrl.host());
    }

    /** The HTTP/1.1 codec for one exchange on this connection. */
    public Exchange2 newCodec(HttpClient client, Timeouts chain) throws SocketException {
        // The socket and stream timeouts follow the chain's current read and write settings, which
        // may differ from those used during connect.
        socket.setSoTimeout(chain.readTimeoutMillis());
        source.timeout().timeout(chain.readTimeoutMillis(), TimeUnit.MILLISECONDS);
        sink.timeout().timeout(chain.writeTimeoutMillis(), TimeUnit.MILLISECONDS);
        return new Http1Codec(client, this, source, sink);
    }

    public AbstractCloseableStream newWebSocketStreams(Exchange exchange) throws SocketException {
        // A read timeout of 0 lets reads block without limit for the long-lived web socket, and
        // since the socket now belongs to that stream no further exchanges may use it.
        socket.setSoTimeout(0);
        noNewExchanges();
        return new BufferedStreamSink(this, true, source, sink, exchange);
    }

    public ListenerItem route() {
        return route;
    }

    public void cancel() {
        // Closing the raw socket also ends any TLS socket built on it and makes blocked reads and
        // writes on this connection fail.
        CacheUtil.closeQuietly(rawSocket);
    }

    public Socket socket() {
        return socket;
    }

    /** True if the socket is open and, when {@code doExtensiveChecks}, hasn't been closed by the peer. */
    public boolean isHealthy(boolean doExtensiveChecks) {
        if (socket.isClosed() || socket.isInputShutdown() || socket.isOutputShutdown()) return false;
        if (doExtensiveChecks) {
            try {
                int readTimeout = socket.getSoTimeout();
                try {
                    // A 1 ms timeout turns the read into a quick probe: data or a timeout means
                    // the socket is alive, end of stream means the peer closed it, and the
                    // original timeout is put back in finally.
                    socket.setSoTimeout(1);
                    return !source.exhausted();
                } finally {
                    socket.setSoTimeout(readTimeout);
                }
            } catch (SocketTimeoutException ignored) {
                // Read timed out; socket is good.
            } catch (IOException e) {
                // Any other I/O error counts as unhealthy.
                return false;
            }
        }
        return true;
    }

    public Handshake handshake() {
        return handshake;
    }

    public boolean isMultiplexed() {
        // One exchange at a time, never multiplexed.
        return false;
    }

    public ContentTypes protocol() {
        return protocol;
    }

    /** Records a failed exchange: a failure on a fresh connection counts against its route. */
    public void trackFailure(IOException e) {
        // Example: a failure while completedCount is 0 reports the route to the pool and raises
        // routeFailureCount from 0 to 1; after one completed exchange, the same failure only sets
        // noNewExchanges.
        synchronized (connectionPool) {
            noNewExchanges = true;
            if (completedCount == 0 && e != null) {
                connectionPool.connectFailed(route, e);
                routeFailureCount++;
            }
        }
    }

    @Override
    public String toString() {
        return "Connection{" + route.address().url().host() + ":" + route.address().url().port()
                + ", proxy=" + route.proxy() + " hostAddress=" + route.socketAddress()
                + " protocol=" + protocol + '}';
    }
}
