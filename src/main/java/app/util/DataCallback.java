package app.util;

/** Told when an event was stored for upload, with the error that stopped it or null. */
public interface DataCallback {

    void onDataReady(Exception error);
}
