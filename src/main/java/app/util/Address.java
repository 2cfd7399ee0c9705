/*
 * Holds an origin's host and port as an HttpUrl, together with the resolver, socket factories,
 * authenticator, proxy settings, protocol lists and TLS checks used to reach it. The constructor
 * rejects null for the resolver, the socket factory, the authenticator and the proxy selector. The
 * proxy, SSL factory, hostname verifier and pinner may stay null. Equality compares the URL and
 * then, through equalsNonHost, every other setting. Each pair of accessors, such as url() and
 * getUrl(), returns the same field.
 */
package app.util;

import java.net.Proxy;
import java.net.ProxySelector;
import java.util.List;
import java.util.Objects;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/** Where and how to connect: the origin server plus every setting that a shared connection must agree on. */
public final class Address {

    public final HttpUrl url;
    public final HostResolver dns;
    public final SocketFactory socketFactory;
    public final Authenticator proxyAuthenticator;
    public final List<ContentTypes> protocols;
    public final List<TlsConnectionSpec> connectionSpecs;
    public final ProxySelector proxySelector;
    public final Proxy proxy;
    public final SSLSocketFactory sslSocketFactory;
    public final HostnameVerifier hostnameVerifier;
    public final CertificatePinner2 certificatePinner;

    public Address(String uriHost, int uriPort, HostResolver dns, SocketFactory socketFactory,
            SSLSocketFactory sslSocketFactory, HostnameVerifier hostnameVerifier,
            CertificatePinner2 certificatePinner, Authenticator proxyAuthenticator, Proxy proxy,
            List<ContentTypes> protocols, List<TlsConnectionSpec> connectionSpecs, ProxySelector proxySelector) {
        // The scheme is https only when an SSL socket factory is given. For example, a null
        // factory with host "a" and port 80 gives an http URL for a:80.
        this.url = new HttpUrl.Builder().scheme(sslSocketFactory != null ? "https" : "http")
                .host(uriHost).port(uriPort).build();
        if (dns == null) throw new NullPointerException("dns == null");
        this.dns = dns;
        if (socketFactory == null) throw new NullPointerException("socketFactory == null");
        this.socketFactory = socketFactory;
        if (proxyAuthenticator == null) throw new NullPointerException("proxyAuthenticator == null");
        this.proxyAuthenticator = proxyAuthenticator;
        // Protocols and connection specs are not null-checked here; both go through
        // CacheUtil.immutableList.
        this.protocols = CacheUtil.immutableList(protocols);
        this.connectionSpecs = CacheUtil.immutableList(connectionSpecs);
        if (proxySelector == null) throw new NullPointerException("proxySelector == null");
        this.proxySelector = proxySelector;
        this.proxy = proxy;
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = hostnameVerifier;
        this.certificatePinner = certificatePinner;
    }

    public HttpUrl url() {
        return url;
    }

    public HttpUrl getUrl() {
        return url;
    }

    public String getUriHost() {
        return url.host();
    }

    public int getUriPort() {
        return url.port();
    }

    public HostResolver dns() {
        return dns;
    }

    public HostResolver getDns() {
        return dns;
    }

    public ProxySelector getProxySelector() {
        return proxySelector;
    }

    public ProxySelector proxySelector() {
        return proxySelector;
    }

    public Proxy proxy() {
        return proxy;
    }

    public Proxy getProxy() {
        return proxy;
    }

    /** True if both addresses agree on everything but the host, so that a connection may serve both. */
    public boolean equalsNonHost(Address that) {
        // The port is compared but the host is not, so two addresses that differ only in host name
        // match here. The nullable fields go through Objects.equals, so two nulls count as equal.
        return dns.equals(that.dns)
                && proxyAuthenticator.equals(that.proxyAuthenticator)
                && protocols.equals(that.protocols)
                && connectionSpecs.equals(that.connectionSpecs)
                && proxySelector.equals(that.proxySelector)
                && Objects.equals(proxy, that.proxy)
                && Objects.equals(sslSocketFactory, that.sslSocketFactory)
                && Objects.equals(hostnameVerifier, that.hostnameVerifier)
                && Objects.equals(certificatePinner, that.certificatePinner)
                && url.port() == that.url.port();
    }

    @Override
    public boolean equals(Object other) {
        // Returns false for null or a non-Address; otherwise the full URL must match before the
        // other settings are compared.
        return other instanceof Address && url.equals(((Address) other).url) && equalsNonHost((Address) other);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal addresses hash alike; the url
        // field covers both host and port.
        return Objects.hash(url, dns, proxyAuthenticator, protocols, connectionSpecs, proxySelector, proxy,
                sslSocketFactory, hostnameVerifier, certificatePinner);
    }

    @Override
    public String toString() {
        // Shows only the host, the port and, when one is set, the proxy.
        return "Address{" + url.host() + ":" + url.port() + (proxy != null ? ", proxy=" + proxy : "") + "}";
    }
}
