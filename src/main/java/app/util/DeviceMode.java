package app.util;

/** What a device list shows or what state a device is in. */
public enum DeviceMode {
    MISSING, FIND_MODE, AVAILABLE, ALL, IN_USE, FULL, MOBILE, CRADLE, UNKNOWN, MISSING_MODE, IN_USE_MODE,
    AVAILABLE_MODE, ALL_MODE, NEAR_ME_MODE, CHECKED_OUT, UNAVAILABLE, MANAGE_MODE
}
