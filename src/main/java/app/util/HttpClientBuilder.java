/*
 * Holds the mutable settings from which an HttpClient is built, with defaults set by the
 * no-argument constructor or copied from an existing client by the other. Each setter stores its
 * value, or a derived object such as a listener factory or certificate cleaner, and returns this
 * so calls can be chained. Most reference setters reject null with NullPointerException.
 * dispatcher, addInterceptor and addNetworkInterceptor use IllegalArgumentException instead, while
 * proxy and cache accept null. build passes the builder itself to the HttpClient constructor, so
 * whatever the fields hold at that moment is what the client gets.
 */
package app.util;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** Settings of an {@link HttpClient}: timeouts, interceptors, connection pool, TLS, proxies, redirects. */
public final class HttpClientBuilder {

    /**
     * Replaced as a whole by dispatcher(); the copy constructor shares the client's instance
     * rather than creating a new one.
     */
    public Dispatcher dispatcher;
    public Proxy proxy;
    /**
     * Holds ContentTypes values, filled from HttpClient.DEFAULT_CONTENT_TYPES and replaced by the
     * protocols() setter after validation.
     */
    public List<ContentTypes> connectionSpecs;
    /**
     * Holds TlsConnectionSpec values, filled from HttpClient.DEFAULT_CONNECTION_SPECS and replaced
     * by the connectionSpecs() setter.
     */
    public List<TlsConnectionSpec> protocols;
    /**
     * These two final lists are never replaced, only appended to. interceptors() and
     * networkInterceptors() hand out the lists themselves, so edits made through those getters
     * also reach build.
     */
    public final List<ResponseFactory> interceptors = new ArrayList<>();
    public final List<ResponseFactory> networkInterceptors = new ArrayList<>();
    public Resolver eventListenerFactory;
    public ProxySelector proxySelector;
    public CookieJar cookieJar;
    /**
     * cache() sets this and nulls internalCache, so after that call only the Cache is set. The
     * copy constructor copies both fields as they are.
     */
    public Cache cache;
    public InternalCache internalCache;
    public SocketFactory socketFactory;
    /**
     * Null unless sslSocketFactory() is called, which also derives certificateChainCleaner, so the
     * two are set together.
     */
    public SSLSocketFactory sslSocketFactory;
    public CertificateCleaner certificateChainCleaner;
    public HostnameVerifier hostnameVerifier;
    public CertificatePinner2 certificatePinner;
    public Authenticator proxyAuthenticator;
    public Authenticator authenticator;
    public BoundedCache connectionPool;
    public HostResolver dns;
    public boolean followSslRedirects;
    public boolean followRedirects;
    public boolean retryOnConnectionFailure;
    /**
     * The timeouts and pingInterval hold whatever CacheUtil.checkDuration returns for the value
     * and unit passed to the setters. The three I/O timeouts default to 10_000, while callTimeout
     * and pingInterval default to 0.
     */
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int callTimeout;
    public int pingInterval;

    /**
     * Fields not assigned here (proxy, cache, internalCache, sslSocketFactory,
     * certificateChainCleaner) start as null, and callTimeout starts as 0.
     */
    public HttpClientBuilder() {
        dispatcher = new Dispatcher();
        connectionSpecs = HttpClient.DEFAULT_CONTENT_TYPES;
        protocols = HttpClient.DEFAULT_CONNECTION_SPECS;
        eventListenerFactory = CallEventListener.asFactory(CallEventListener.NONE);
        proxySelector = ProxySelector.getDefault();
        // ProxySelector.getDefault() returns null when no system-wide selector is installed, so a
        // NoProxySelector stands in to keep this field non-null.
        if (proxySelector == null) proxySelector = new NoProxySelector();
        cookieJar = CookieJar.NO_COOKIES;
        socketFactory = SocketFactory.getDefault();
        hostnameVerifier = OkHostnameVerifier.INSTANCE;
        certificatePinner = CertificatePinner2.DEFAULT;
        proxyAuthenticator = Authenticator.NONE;
        authenticator = Authenticator.NONE;
        connectionPool = new BoundedCache();
        dns = HostResolver.SYSTEM;
        followSslRedirects = true;
        followRedirects = true;
        retryOnConnectionFailure = true;
        connectTimeout = 10_000;
        readTimeout = 10_000;
        writeTimeout = 10_000;
        pingInterval = 0;
    }

    /**
     * Starts from an existing client's settings. The interceptor lists are copied into this
     * builder's own lists, so adding interceptors here leaves the client's lists unchanged. Every
     * other reference (dispatcher, connection pool, cache, and so on) is shared with the client,
     * not copied.
     */
    public HttpClientBuilder(HttpClient client) {
        this.dispatcher = client.dispatcher;
        this.proxy = client.proxy;
        this.connectionSpecs = client.connectionSpecs;
        this.protocols = client.protocols;
        this.interceptors.addAll(client.interceptors);
        this.networkInterceptors.addAll(client.networkInterceptors);
        this.eventListenerFactory = client.eventListenerFactory;
        this.proxySelector = client.proxySelector;
        this.cookieJar = client.cookieJar;
        this.internalCache = client.internalCache;
        this.cache = client.cache;
        this.socketFactory = client.socketFactory;
        this.sslSocketFactory = client.sslSocketFactory;
        this.certificateChainCleaner = client.certificateChainCleaner;
        this.hostnameVerifier = client.hostnameVerifier;
        this.certificatePinner = client.certificatePinner;
        this.proxyAuthenticator = client.proxyAuthenticator;
        this.authenticator = client.authenticator;
        this.connectionPool = client.connectionPool;
        this.dns = client.dns;
        this.followSslRedirects = client.followSslRedirects;
        this.followRedirects = client.followRedirects;
        this.retryOnConnectionFailure = client.retryOnConnectionFailure;
        this.connectTimeout = client.connectTimeout;
        this.readTimeout = client.readTimeout;
        this.writeTimeout = client.writeTimeout;
        this.callTimeout = client.callTimeout;
        this.pingInterval = client.pingInterval;
    }

    /** The whole call's time limit: connect, write, server processing and read; 0 for none. */
    public HttpClientBuilder callTimeout(long timeout, TimeUnit unit) {
        // The literal "timeout" or "interval" is the name handed to CacheUtil.checkDuration
        // together with the value and its unit.
        callTimeout = CacheUtil.checkDuration("timeout", timeout, unit);
        return this;
    }

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        connectTimeout = CacheUtil.checkDuration("timeout", timeout, unit);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        readTimeout = CacheUtil.checkDuration("timeout", timeout, unit);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        writeTimeout = CacheUtil.checkDuration("timeout", timeout, unit);
        return this;
    }

    public HttpClientBuilder pingInterval(long interval, TimeUnit unit) {
        pingInterval = CacheUtil.checkDuration("interval", interval, unit);
        return this;
    }

    /**
     * Unlike proxySelector, null is accepted here and simply clears any proxy set earlier.
     */
    public HttpClientBuilder proxy(Proxy proxy) {
        this.proxy = proxy;
        return this;
    }

    public HttpClientBuilder proxySelector(ProxySelector proxySelector) {
        if (proxySelector == null) throw new NullPointerException("proxySelector == null");
        this.proxySelector = proxySelector;
        return this;
    }

    public HttpClientBuilder cookieJar(CookieJar cookieJar) {
        if (cookieJar == null) throw new NullPointerException("cookieJar == null");
        this.cookieJar = cookieJar;
        return this;
    }

    /**
     * Clearing internalCache means a Cache set here replaces any internal cache copied from a
     * client by the copy constructor.
     */
    public HttpClientBuilder cache(Cache cache) {
        this.cache = cache;
        this.internalCache = null;
        return this;
    }

    public HttpClientBuilder dns(HostResolver dns) {
        if (dns == null) throw new NullPointerException("dns == null");
        this.dns = dns;
        return this;
    }

    public HttpClientBuilder socketFactory(SocketFactory socketFactory) {
        if (socketFactory == null) throw new NullPointerException("socketFactory == null");
        this.socketFactory = socketFactory;
        return this;
    }

    /**
     * The trust manager is not stored. It only serves to derive certificateChainCleaner via
     * CertificateCleaner.get, so both arguments must be non-null.
     */
    public HttpClientBuilder sslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
        if (sslSocketFactory == null) throw new NullPointerException("sslSocketFactory == null");
        if (trustManager == null) throw new NullPointerException("trustManager == null");
        this.sslSocketFactory = sslSocketFactory;
        this.certificateChainCleaner = CertificateCleaner.get(trustManager);
        return this;
    }

    public HttpClientBuilder hostnameVerifier(HostnameVerifier hostnameVerifier) {
        if (hostnameVerifier == null) throw new NullPointerException("hostnameVerifier == null");
        this.hostnameVerifier = hostnameVerifier;
        return this;
    }

    public HttpClientBuilder certificatePinner(CertificatePinner2 certificatePinner) {
        if (certificatePinner == null) throw new NullPointerException("certificatePinner == null");
        this.certificatePinner = certificatePinner;
        return this;
    }

    public HttpClientBuilder authenticator(Authenticator authenticator) {
        if (authenticator == null) throw new NullPointerException("authenticator == null");
        this.authenticator = authenticator;
        return this;
    }

    public HttpClientBuilder proxyAuthenticator(Authenticator proxyAuthenticator) {
        if (proxyAuthenticator == null) throw new NullPointerException("proxyAuthenticator == null");
        this.proxyAuthenticator = proxyAuthenticator;
        return this;
    }

    public HttpClientBuilder connectionPool(BoundedCache connectionPool) {
        if (connectionPool == null) throw new NullPointerException("connectionPool == null");
        this.connectionPool = connectionPool;
        return this;
    }

    public HttpClientBuilder followSslRedirects(boolean followProtocolRedirects) {
        this.followSslRedirects = followProtocolRedirects;
        return this;
    }

    public HttpClientBuilder followRedirects(boolean followRedirects) {
        this.followRedirects = followRedirects;
        return this;
    }

    public HttpClientBuilder retryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
        return this;
    }

    /**
     * A null dispatcher is rejected with IllegalArgumentException, not the NullPointerException
     * the other setters throw.
     */
    public HttpClientBuilder dispatcher(Dispatcher dispatcher) {
        if (dispatcher == null) throw new IllegalArgumentException("dispatcher == null");
        this.dispatcher = dispatcher;
        return this;
    }

    /** The protocols to offer; must include HTTP/1.1 (or be only h2 prior knowledge) and not HTTP/1.0. */
    public HttpClientBuilder protocols(List<ContentTypes> protocols) {
        // The input list is copied, so the validation and the SPDY_3 removal never modify the
        // caller's list. For example, [VERSION_1_1, SPDY_3] passes and is stored as [VERSION_1_1].
        // [H2_PRIOR_KNOWLEDGE] alone also passes, while [VERSION_1_0, VERSION_1_1] is rejected.
        List<ContentTypes> protocolsCopy = new ArrayList<>(protocols);
        if (!protocolsCopy.contains(ContentTypes.H2_PRIOR_KNOWLEDGE) && !protocolsCopy.contains(ContentTypes.VERSION_1_1)) {
            throw new IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: " + protocolsCopy);
        }
        if (protocolsCopy.contains(ContentTypes.VERSION_1_0)) {
            throw new IllegalArgumentException("protocols must not contain http/1.0: " + protocolsCopy);
        }
        // List.remove(Object) drops only the first SPDY_3 entry, so a list holding it twice keeps
        // one.
        protocolsCopy.remove(ContentTypes.SPDY_3);
        // The checked list is stored in the connectionSpecs field, the same field the no-argument
        // constructor fills from DEFAULT_CONTENT_TYPES.
        this.connectionSpecs = CacheUtil.immutableList(protocolsCopy);
        return this;
    }

    public HttpClientBuilder connectionSpecs(List<TlsConnectionSpec> connectionSpecs) {
        // No validation happens here. The list goes through CacheUtil.immutableList into the
        // protocols field, the one defaulted from DEFAULT_CONNECTION_SPECS.
        this.protocols = CacheUtil.immutableList(connectionSpecs);
        return this;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing through it changes what
     * build passes on.
     */
    public List<ResponseFactory> interceptors() {
        return interceptors;
    }

    public HttpClientBuilder addInterceptor(ResponseFactory interceptor) {
        if (interceptor == null) throw new IllegalArgumentException("interceptor == null");
        interceptors.add(interceptor);
        return this;
    }

    public List<ResponseFactory> networkInterceptors() {
        return networkInterceptors;
    }

    public HttpClientBuilder addNetworkInterceptor(ResponseFactory interceptor) {
        if (interceptor == null) throw new IllegalArgumentException("interceptor == null");
        networkInterceptors.add(interceptor);
        return this;
    }

    public HttpClientBuilder eventListener(CallEventListener eventListener) {
        if (eventListener == null) throw new NullPointerException("eventListener == null");
        // Wraps the single listener as a factory through CallEventListener.asFactory, replacing
        // any factory set earlier.
        this.eventListenerFactory = CallEventListener.asFactory(eventListener);
        return this;
    }

    public HttpClientBuilder eventListenerFactory(Resolver eventListenerFactory) {
        if (eventListenerFactory == null) throw new NullPointerException("eventListenerFactory == null");
        this.eventListenerFactory = eventListenerFactory;
        return this;
    }

    /**
     * Each call creates a new client from the current field values, so one builder can produce
     * several clients, changing settings in between.
     */
    public HttpClient build() {
        return new HttpClient(this);
    }
}
