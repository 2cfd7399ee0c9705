package app.util;

import android.content.Context;

/**
 * PLACEHOLDER until the beacon-notification job (jobs.md J22) brings the first-commit BeaconNotifier from
 * pending/ into the build: BaseActivity, which every screen extends, calls getInstance(context) and
 * unbindBeaconManager() when a lost-device notification opens a screen. Whoever moves the real file in replaces
 * this one: `git rm` it, then `git mv pending/app/util/BeaconNotifier.java src/main/java/app/util/`.
 */
public class BeaconNotifier {
    private static BeaconNotifier instance;

    public static synchronized BeaconNotifier getInstance(Context context) {
        if (instance == null) {
            instance = new BeaconNotifier();
        }
        return instance;
    }

    public void unbindBeaconManager() {
    }
}
