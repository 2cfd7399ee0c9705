package app.util;

import android.media.browse.MediaBrowser;

/** Hands a framework browser's connection events to a {@link BrowserConnectionCallback}. */
public class ConnectionCallbackProxy<T extends BrowserConnectionCallback> extends MediaBrowser.ConnectionCallback {
    public final T callback;

    public ConnectionCallbackProxy(T callback) {
        this.callback = callback;
    }

    @Override
    public void onConnected() {
        callback.onConnected();
    }

    @Override
    public void onConnectionSuspended() {
        callback.onConnectionSuspended();
    }

    @Override
    public void onConnectionFailed() {
        callback.onConnectionFailed();
    }
}
