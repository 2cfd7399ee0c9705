/*
 * A value describing one route: it rejects null parts at construction and compares, hashes and
 * prints by all three parts. requiresTunnel tells when the connection must first issue an HTTP
 * CONNECT through the proxy.
 */
package app.util;

import java.net.InetSocketAddress;
import java.net.Proxy;

/** A concrete route to a server: an address, the proxy to go through and the socket address to dial. */
public final class ListenerItem {

    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress inetSocketAddress;

    public ListenerItem(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        if (address == null) throw new NullPointerException("address == null");
        if (proxy == null) throw new NullPointerException("proxy == null");
        if (inetSocketAddress == null) throw new NullPointerException("inetSocketAddress == null");
        this.address = address;
        this.proxy = proxy;
        this.inetSocketAddress = inetSocketAddress;
    }

    public Address address() {
        return address;
    }

    public Proxy proxy() {
        return proxy;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public InetSocketAddress socketAddress() {
        return inetSocketAddress;
    }

    /** True if this route tunnels HTTPS through an HTTP proxy (CONNECT). */
    public boolean requiresTunnel() {
        // Only TLS addresses (those with an SSL socket factory) behind an HTTP proxy tunnel; a
        // direct or SOCKS route, or plain HTTP over an HTTP proxy, does not.
        return address.sslSocketFactory != null && proxy.type() == Proxy.Type.HTTP;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerItem
                && ((ListenerItem) other).address.equals(address)
                && ((ListenerItem) other).proxy.equals(proxy)
                && ((ListenerItem) other).inetSocketAddress.equals(inetSocketAddress);
    }

    @Override
    public int hashCode() {
        // Same result as the usual chain seeded with 17 and multiplied by 31, since 527 is 17
        // times 31, so equal routes hash equally as equals requires.
        return 31 * (31 * (527 + address.hashCode()) + proxy.hashCode()) + inetSocketAddress.hashCode();
    }

    @Override
    public String toString() {
        return "Route{" + inetSocketAddress + "}";
    }
}
