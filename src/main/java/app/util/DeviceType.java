package app.util;

/** The connection states BluetoothEventReceiver hands to GuardianController.onDeviceStatusChanged. */
public final class DeviceType {
    public static final ConnectionState3 CONNECTED = ConnectionState3.CONNECTED;
    public static final ConnectionState3 DISCONNECTED = ConnectionState3.DISCONNECTED;

    private DeviceType() {
    }
}
