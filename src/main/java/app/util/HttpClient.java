/*
 * An immutable HTTP client configuration built from an HttpClientBuilder. The constructor copies
 * every builder setting into final fields. When the builder supplies no SSL socket factory and a
 * TLS spec is configured, it creates a default factory and certificate chain cleaner from the
 * platform trust manager. It also rejects null interceptors. The getters expose the stored values.
 * newCall creates a RealCall bound to this client, newWebSocket creates and connects a
 * RealWebSocket, and newBuilder starts a builder seeded from this client.
 */
package app.util;

import java.net.Proxy;
import java.net.ProxySelector;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;
import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpClient implements Cloneable, ConverterFactory, WebSocketFactory {
    /**
     * Default lists, each with a PREFERRED entry first and a FALLBACK entry second; both are built
     * through CacheUtil.immutableListOf.
     */
    public static final List<ContentTypes> DEFAULT_CONTENT_TYPES;
    public static final List<TlsConnectionSpec> DEFAULT_CONNECTION_SPECS;

    static {
        DEFAULT_CONTENT_TYPES = CacheUtil.immutableListOf(new ContentTypes[]{ContentTypes.PREFERRED, ContentTypes.FALLBACK});
        DEFAULT_CONNECTION_SPECS = CacheUtil.immutableListOf(new TlsConnectionSpec[]{TlsConnectionSpec.PREFERRED, TlsConnectionSpec.FALLBACK});
        // Loading this class installs a ConnectionAdapter as ConnectionInternal.instance. This is
        // a global side effect that happens before any client exists.
        ConnectionInternal.instance = new ConnectionAdapter();
    }

    public final Dispatcher dispatcher;
    @Nullable
    public final Proxy proxy;
    public final List<ContentTypes> connectionSpecs;
    public final List<TlsConnectionSpec> protocols;
    public final List<ResponseFactory> interceptors;
    public final List<ResponseFactory> networkInterceptors;
    public final Resolver eventListenerFactory;
    public final ProxySelector proxySelector;
    public final CookieJar cookieJar;
    @Nullable
    public final Cache cache;
    @Nullable
    public final InternalCache internalCache;
    public final SocketFactory socketFactory;
    public final SSLSocketFactory sslSocketFactory;
    public final CertificateCleaner certificateChainCleaner;
    public final HostnameVerifier hostnameVerifier;
    public final CertificatePinner2 certificatePinner;
    public final Authenticator proxyAuthenticator;
    public final Authenticator authenticator;

    public final BoundedCache connectionPool;
    public final HostResolver dns;
    public final boolean followSslRedirects;
    public final boolean followRedirects;
    public final boolean retryOnConnectionFailure;

    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final int callTimeout;
    public final int pingInterval;

    public HttpClient() {
        this(new HttpClientBuilder());
    }

    public HttpClient(HttpClientBuilder builder) {
        this.dispatcher = builder.dispatcher;
        this.proxy = builder.proxy;
        this.connectionSpecs = builder.connectionSpecs;
        this.protocols = builder.protocols;
        // Both interceptor lists pass through CacheUtil.immutableList. The null checks at the end
        // of the constructor run against these stored lists.
        this.interceptors = CacheUtil.immutableList(builder.interceptors);
        this.networkInterceptors = CacheUtil.immutableList(builder.networkInterceptors);
        this.eventListenerFactory = builder.eventListenerFactory;
        this.proxySelector = builder.proxySelector;
        this.cookieJar = builder.cookieJar;
        this.cache = builder.cache;
        this.internalCache = builder.internalCache;
        this.socketFactory = builder.socketFactory;

        // True if at least one configured protocol spec reports TLS; with an empty list it stays
        // false.
        boolean isTLS = false;
        for (TlsConnectionSpec spec : protocols) {
            isTLS = isTLS || spec.isTls();
        }
        // A default socket factory is created only when none was supplied and TLS is in use.
        // Otherwise the builder's factory and cleaner are kept as they are, which may be null when
        // no spec is TLS.
        if (builder.sslSocketFactory == null && isTLS) {
            X509TrustManager trustManager = CacheUtil.defaultTrustManager();
            this.sslSocketFactory = newSslSocketFactory(trustManager);
            this.certificateChainCleaner = CertificateCleaner.get(trustManager);
        } else {
            this.sslSocketFactory = builder.sslSocketFactory;
            this.certificateChainCleaner = builder.certificateChainCleaner;
        }

        // Platform-specific SSL setup runs only when a factory exists.
        if (this.sslSocketFactory != null) {
            Platform.get().configureSsl(sslSocketFactory);
        }

        this.hostnameVerifier = builder.hostnameVerifier;
        // The pinner is rebuilt around the chain cleaner chosen above, so the pinner and the
        // socket factory share one trust source.
        this.certificatePinner = builder.certificatePinner.withCertificateCleaner(certificateChainCleaner);
        this.proxyAuthenticator = builder.proxyAuthenticator;
        this.authenticator = builder.authenticator;
        this.connectionPool = builder.connectionPool;
        this.dns = builder.dns;
        this.followSslRedirects = builder.followSslRedirects;
        this.followRedirects = builder.followRedirects;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.callTimeout = builder.callTimeout;
        this.pingInterval = builder.pingInterval;

        // These checks run after all fields are set; the thrown message ends with the offending
        // list.
        if (this.interceptors.contains(null)) {
            throw new IllegalStateException(StringDecoderC.decodeWithDoubleKey("", (short)(AltSeedSource.getSeed() ^ 0xffffe917)) + this.interceptors);
        }

        if (this.networkInterceptors.contains(null)) {
            throw new IllegalStateException(StringDecoderD.decodeStringShift("", (short)(RandomBits.getSeed() ^ 31371)) + this.networkInterceptors);
        }
    }

    /**
     * Builds an SSLContext through Platform with no key managers, only the given trust manager,
     * and the default source of randomness. A GeneralSecurityException is rethrown as an
     * AssertionError with the original as its cause.
     */
    public static SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = Platform.get().newSslContext();
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Decode the error message
            short s = (short)(KeyProviderE.getSeed() ^ 0xfdb);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                int code = codec.toCode(codePoint);
                short[] table = KeyTable.table;
                codePoints[length] = codec.fromCode(code - (table[length % table.length] ^ s + length));
                length++;
            }
            String message = new String(codePoints, 0, length);
            throw new AssertionError(message, e);
        }
    }

    public int getConnectTimeoutMillis() {
        return this.connectTimeout;
    }

    public int getReadTimeoutMillis() {
        return this.readTimeout;
    }

    public int getWriteTimeoutMillis() {
        return this.writeTimeout;
    }

    public int getCallTimeoutMillis() {
        return this.callTimeout;
    }

    public int getPingIntervalMillis() {
        return this.pingInterval;
    }

    @Nullable
    public Proxy getProxy() {
        return proxy;
    }

    public ProxySelector getProxySelector() {
        return proxySelector;
    }

    public CookieJar getCookieJar() {
        return cookieJar;
    }

    @Nullable
    public Cache getCache() {
        return cache;
    }

    @Nullable
    public InternalCache getInternalCache() {
        // When a Cache is configured, its own internal cache takes precedence over the builder's
        // internalCache field.
        return cache != null ? cache.internalCache : internalCache;
    }

    public HostResolver getDns() {
        return dns;
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    public CertificatePinner2 getCertificatePinner() {
        return certificatePinner;
    }

    public Authenticator getProxyAuthenticator() {
        return proxyAuthenticator;
    }

    public Authenticator getAuthenticator() {
        return authenticator;
    }

    public BoundedCache getConnectionPool() {
        return connectionPool;
    }

    public boolean getFollowSslRedirects() {
        return followSslRedirects;
    }

    public boolean getFollowRedirects() {
        return followRedirects;
    }

    public boolean getRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public List<ContentTypes> getConnectionSpecs() {
        return connectionSpecs;
    }

    public List<TlsConnectionSpec> getProtocols() {
        return protocols;
    }

    public List<ResponseFactory> getInterceptors() {
        return interceptors;
    }

    public List<ResponseFactory> getNetworkInterceptors() {
        return networkInterceptors;
    }

    public Resolver getEventListenerFactory() {
        return eventListenerFactory;
    }

    @Override
    public HttpCall newCall(Timeout2 request) {
        // Each call is a new RealCall tied to this client and the given request.
        return RealCall.create(this, request, false);
    }

    @Override
    public WebSocket newWebSocket(Timeout2 request, WebSocketEventListener listener) {
        // Each socket gets a new Random and this client's ping interval, and starts connecting
        // before it is returned.
        RealWebSocket webSocket = new RealWebSocket(request, listener, new Random(), pingInterval);
        webSocket.connect(this);
        return webSocket;
    }

    public HttpClientBuilder newBuilder() {
        // The new builder starts from this client's settings, so changes to it do not alter this
        // instance.
        return new HttpClientBuilder(this);
    }
}
