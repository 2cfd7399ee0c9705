package app.util;

/** Registers this device as a kiosk with the backend (DeviceClient.registerDevice) under its MODEL_serial key. */
public class DeviceState {
    public void submit(String deviceKey, ResultCallback<EnrollResponse> callback) {
        new DeviceClient().registerDevice(deviceKey, callback);
    }
}
