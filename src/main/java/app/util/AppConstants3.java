package app.util;

/** Values the app shares at run time: kiosk mode, the functions host suffix, the source tag, the current version. */
public final class AppConstants3 {
    public static boolean kioskModeActive;
    public static String suffix = "";
    public static String sourceTag;
    public static String currentValue;
}
