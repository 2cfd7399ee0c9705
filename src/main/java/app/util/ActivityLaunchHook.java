package app.util;

import core.OverlayHelper;

/** Before the app sends the user to a settings screen: the device-at-risk alert stops pulling itself in front. */
public final class ActivityLaunchHook {

    private ActivityLaunchHook() {
    }

    public static void onLaunch() {
        OverlayHelper.prepare();
    }
}
