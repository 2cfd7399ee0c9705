/*
 * Logs the backend's answer to a scanner state update. A success's text goes out at INFO level
 * under DeviceReporter's log tag; a failure's code and message go out at ERROR level under its
 * error tag.
 */
package app.util;

/** Answer of the backend to DeviceReporter's scanner state update. */
public class DeviceStateCallback implements Callback4<String> {
    public final DeviceReporter reporter;

    public DeviceStateCallback(DeviceReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onSuccess(String result) {
        Logger3.log(DeviceReporter.logTag, result, Logger3.INFO);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Code and message are joined by one space: code 500 with message "timeout" logs "500
        // timeout".
        Logger3.log(DeviceReporter.errorTag, errorCode + " " + errorMsg, Logger3.ERROR);
    }
}
