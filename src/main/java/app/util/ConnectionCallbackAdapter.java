/*
 * Relays MediaBrowser connection callbacks (connected, suspended and failed) one to one to the
 * owner object, keeping no state of its own.
 */
package app.util;

import android.media.browse.MediaBrowser;

public class ConnectionCallbackAdapter<T extends BrowserConnectionCallback> extends MediaBrowser.ConnectionCallback {
    public final T owner;

    public ConnectionCallbackAdapter(T util) {
        this.owner = util;
    }

    @Override
    public void onConnected() {
        this.owner.onConnected();
    }

    @Override
    public void onConnectionSuspended() {
        this.owner.onConnectionSuspended();
    }

    @Override
    public void onConnectionFailed() {
        this.owner.onConnectionFailed();
    }
}
