package app.util;

/**
 * Receives the device summary of a site (DeviceClient.fetchDeviceSummary through ResponseCallback), or the failure.
 */
public interface ResponseListener {
    void onResponse(DeviceStatusReport report);

    void onFailure(int errorCode, String errorMsg);

    /** ResponseCallback's name for the answer. */
    default void onReport(DeviceStatusReport report) {
        onResponse(report);
    }
}
