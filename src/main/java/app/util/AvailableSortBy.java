package app.util;

/** The columns the kiosk's available-devices list sorts by (DeviceListAdapter5 compares by the name). */
public enum AvailableSortBy {
    DEVICE_NAME, BATTERY, SERIAL, ALIAS, ASSET, ACCESS_POINT, RETURNED, CONNECTION_STATUS
}
