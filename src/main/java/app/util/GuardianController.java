package app.util;

/** DeviceManager under the name the Bluetooth receivers, FailureLogger and the detail screens use. */
public interface GuardianController {

    static DeviceManager getInstance() {
        return DeviceManager.getInstance();
    }
}
