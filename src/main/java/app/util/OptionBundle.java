/*
 * A hardware bitmap is allowed only if the caller permits it, the device runs Android O or later,
 * and both width and height are positive.
 */
package app.util;

import android.os.Build;

/** Decides whether a decode may use a hardware bitmap. */
public final class OptionBundle {
    public static final OptionBundle INSTANCE = new OptionBundle();

    public static OptionBundle getInstance() {
        return INSTANCE;
    }

    public boolean isHardwareConfigAllowed(int width, int height, boolean isHardwareConfigAllowed) {
        return isHardwareConfigAllowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && width > 0 && height > 0;
    }
}
