package app.util;

/**
 * Where the proximity screen's timing comes from (DEFAULT, SYNC, LOCAL, BEACON) and the standard BLE type
 * value; also a hidden-string helper (seed): decodes nothing.
 */
public enum ClockSource {
    STANDARD, DEFAULT, SYNC, LOCAL, BEACON;

    /** The BLE type this device reports (DeviceStateInfo): the standard one. */
    public static final ClockSource instance = STANDARD;

    public int currentTimestamp() {
        return getValue();
    }

    public int getValue() {
        return ordinal();
    }

    public static int value() {
        return 0;
    }
}
