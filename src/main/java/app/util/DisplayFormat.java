package app.util;

/** How the kiosk list shows a device's user id and serial number: `DeviceGuardianUtils`' forms. */
public final class DisplayFormat {

    private DisplayFormat() {
    }

    public static String toUpperOrEmpty(String userId) {
        return DeviceGuardianUtils.toUpperOrEmpty(userId);
    }

    public static String lastThreeChars(String serialNumber) {
        return DeviceGuardianUtils.lastThreeChars(serialNumber);
    }
}
