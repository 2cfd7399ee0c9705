package app.util;

/** The columns the kiosk's missing-devices list sorts by (DeviceListAdapter5 compares by the name). */
public enum MissingSortBy {
    DEVICE_NAME, BATTERY, SERIAL, ALIAS, ASSET, LAST_USER, LAST_AP, LAST_UPDATED, CONNECTION_STATUS
}
