/*
 * Defines the hooks a call reports as it runs, from DNS lookup and connecting through request and
 * response traffic to the end or failure of the call. Every hook has an empty body, so a subclass
 * overrides only the events it cares about and inherits no-ops for the rest.
 */
package app.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Callbacks for the stages of a call. Every method does nothing unless overridden.
 */
public abstract class CallEventListener {

    /**
     * A shared DefaultBase2 instance for places that need a listener when none is supplied.
     */
    public static final CallEventListener NONE = new DefaultBase2();

    /**
     * The returned Resolver ignores its call argument and returns this same listener every time,
     * so any state the listener keeps is shared by all calls.
     */
    public static Resolver asFactory(final CallEventListener listener) {
        return call -> listener;
    }

    public void callStart(HttpCall call) {
    }

    public void dnsStart(HttpCall call, String domainName) {
    }

    public void dnsEnd(HttpCall call, String domainName, List<InetAddress> inetAddressList) {
    }

    public void connectStart(HttpCall call, InetSocketAddress address, Proxy proxy) {
    }

    /**
     * protocol may be null here, and the cause of the failure arrives as ioe.
     */
    public void connectFailed(
            HttpCall call, InetSocketAddress address, Proxy proxy, @Nullable ContentTypes protocol, IOException ioe) {
    }

    public void connectEnd(
            HttpCall call, InetSocketAddress address, Proxy proxy, @Nullable ContentTypes protocol) {
    }

    public void secureConnectStart(HttpCall call) {
    }

    /**
     * handshake may be null.
     */
    public void secureConnected(HttpCall call, @Nullable Handshake handshake) {
    }

    public void connectionAcquired(HttpCall call, PooledConnection connection) {
    }

    public void protocolSelected(HttpCall call, ContentTypes protocol) {
    }

    public void connectionReleased(HttpCall call) {
    }

    public void requestHeadersStart(HttpCall call) {
    }

    public void requestHeadersEnd(HttpCall call) {
    }

    public void requestBodyEnd(HttpCall call, long byteCount) {
    }

    public void requestFailed(HttpCall call, IOException ioe) {
    }

    public void responseHeadersStart(HttpCall call) {
    }

    public void responseHeadersEnd(HttpCall call, Response response) {
    }

    public void responseReceived(HttpCall call, Response response) {
    }

    public void responseBodyEnd(HttpCall call, long byteCount) {
    }

    public void responseFailed(HttpCall call, IOException ioe) {
    }

    public void callEnd(HttpCall call) {
    }

    public void callFailed(HttpCall call, IOException ioe) {
    }
}
