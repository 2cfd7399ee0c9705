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

    public static final CallEventListener NONE = new NoOpEventListener();

    public static ListenerFactory asFactory(final CallEventListener listener) {
        return call -> listener;
    }

    public void callStart(Call2 call) {
    }

    public void dnsStart(Call2 call, String domainName) {
    }

    public void dnsEnd(Call2 call, String domainName, List<InetAddress> inetAddressList) {
    }

    public void connectStart(Call2 call, InetSocketAddress address, Proxy proxy) {
    }

    public void connectFailed(
            Call2 call, InetSocketAddress address, Proxy proxy, @Nullable Protocol2 protocol, IOException ioe) {
    }

    public void connectEnd(
            Call2 call, InetSocketAddress address, Proxy proxy, @Nullable Protocol2 protocol) {
    }

    public void secureConnectStart(Call2 call) {
    }

    public void secureConnected(Call2 call, @Nullable Handshake handshake) {
    }

    public void connectionAcquired(Call2 call, Connection connection) {
    }

    public void protocolSelected(Call2 call, Protocol protocol) {
    }

    public void connectionReleased(Call2 call) {
    }

    public void requestHeadersStart(Call2 call) {
    }

    public void requestHeadersEnd(Call2 call) {
    }

    public void requestBodyEnd(Call2 call, long byteCount) {
    }

    public void requestFailed(Call2 call, IOException ioe) {
    }

    public void responseHeadersStart(Call2 call) {
    }

    public void responseHeadersEnd(Call2 call, Response response) {
    }

    public void responseReceived(Call2 call, Response response) {
    }

    public void responseBodyEnd(Call2 call, long byteCount) {
    }

    public void responseFailed(Call2 call, IOException ioe) {
    }

    public void callEnd(Call2 call) {
    }

    public void callFailed(Call2 call, IOException ioe) {
    }
}
