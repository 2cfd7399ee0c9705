package app.util;

/** DeviceGuardianUtils under the name its callers here use. */
public final class DeviceUtils extends DeviceGuardianUtils {
}
