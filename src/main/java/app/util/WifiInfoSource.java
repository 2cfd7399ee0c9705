package app.util;

/** DeviceGuardianUtils under the name TrackingRunnable uses for the Wi-Fi access point. */
public final class WifiInfoSource extends DeviceGuardianUtils {
}
