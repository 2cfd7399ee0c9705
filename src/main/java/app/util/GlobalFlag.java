/*
 * Holds a single static boolean, false at first, that every caller in the class loader shares and
 * can read directly or through isEnabled.
 */
package app.util;

public class GlobalFlag {
    public static boolean enabled = false;

    public static void setEnabled(final boolean enabled) {
        GlobalFlag.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
