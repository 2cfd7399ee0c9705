/*
 * Relays each connection event to a BrowserConnectionCallback in a fixed order. For connected,
 * suspended and failed alike, it first notifies the callback's mConnectionCallbackInternal
 * listener, when one is set, and then calls the callback's own method of the same name.
 */
package app.util;

public class ConnectionCallbackForwarder implements ConnectionCallbackInternal {
    public final BrowserConnectionCallback callback;

    public ConnectionCallbackForwarder(BrowserConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConnected() {
        // The inner listener is optional, so a null field only skips that notification and the
        // callback's own handler still runs.
        if (this.callback.mConnectionCallbackInternal != null) {
            this.callback.mConnectionCallbackInternal.onConnected();
        }
        this.callback.onConnected();
    }

    @Override
    public void onConnectionSuspended() {
        if (this.callback.mConnectionCallbackInternal != null) {
            this.callback.mConnectionCallbackInternal.onConnectionSuspended();
        }
        this.callback.onConnectionSuspended();
    }

    @Override
    public void onConnectionFailed() {
        if (this.callback.mConnectionCallbackInternal != null) {
            this.callback.mConnectionCallbackInternal.onConnectionFailed();
        }
        this.callback.onConnectionFailed();
    }
}
