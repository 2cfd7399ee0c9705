package app.util;

/** Whether the device is soft-locked (no user may use it); DeviceStateManager reports it as the device's state. */
public final class SoftLockState {

    public static volatile boolean active;

    private SoftLockState() {
    }
}
