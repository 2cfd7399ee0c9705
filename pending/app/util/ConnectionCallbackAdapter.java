package app.util;

import android.media.browse.MediaBrowser;

public class ConnectionCallbackAdapter<T extends BrowserController> extends MediaBrowser.ConnectionCallback {
    public final T owner;

    public ConnectionCallbackAdapter(T util) {
        this.owner = util;
    }

    @Override
    public void onConnected() {
        this.owner.handleConnected();
    }

    @Override
    public void onConnectionSuspended() {
        this.owner.handleSuspended();
    }

    @Override
    public void onConnectionFailed() {
        this.owner.handleFailed();
    }
}
