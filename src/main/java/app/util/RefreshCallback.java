package app.util;

/**
 * Who asked for a device state update (ProximityConnector): told to go on when the update went through, or
 * the status and texts of the failure (StatusResultCallback).
 */
public interface RefreshCallback {
    void prepareAndStart(String deviceId, String detail);

    void sendStatus(int code, String title, String message);

    static void runPrepare(RefreshCallback callback, String deviceId, String detail) {
        callback.prepareAndStart(deviceId, detail);
    }

    static void relayStatus(RefreshCallback callback, int code, String title, String message) {
        callback.sendStatus(code, title, message);
    }
}
