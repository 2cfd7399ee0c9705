package app.util;

/** The columns the kiosk's in-use list sorts by (DeviceListAdapter5 compares by the name). */
public enum InUseSortBy {
    DEVICE_NAME, BATTERY, SERIAL, ALIAS, ASSET, USERNAME, ACCESS_POINT, LAST_UPDATED, CONNECTION_STATUS
}
