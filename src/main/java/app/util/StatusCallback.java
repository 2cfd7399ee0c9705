package app.util;

/** The answer of a device state update (DeviceClient.updateDeviceState2): the backend's text or the failure. */
public interface StatusCallback<T> extends Callback4<T> {
}
