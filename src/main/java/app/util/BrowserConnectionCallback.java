package app.util;

/** Told how a media browser's connection to its service went. */
public interface BrowserConnectionCallback {
    void onConnected();

    void onConnectionSuspended();

    void onConnectionFailed();
}
