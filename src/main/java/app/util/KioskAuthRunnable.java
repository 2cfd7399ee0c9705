/*
 * When run, checks that the kiosk activity still exists and is not finishing, logs, then asks for
 * the network state. The callback either starts authentication on the activity or shows a
 * not-connected alert. The activity is held through a WeakReference, so a pending runnable does
 * not keep it in memory.
 */
package app.util;

import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.kiosk.KioskActivity;

import java.lang.ref.WeakReference;

public class KioskAuthRunnable implements Runnable {
    public WeakReference<KioskActivity> activityRef;

    public KioskAuthRunnable(KioskActivity kioskActivity) {
        this.activityRef = new WeakReference<>(kioskActivity);
    }

    @Override
    public void run() {
        // The weak reference is read twice here and again inside the callback, and each read can
        // return a different result if the activity is collected in between.
        if (this.activityRef.get() != null && !this.activityRef.get().isFinishing()) {
            String tag = CryptoUtils.decodeWithOffset("", (short) (KeyProviderE.getKey() ^ 0x7fb6),
                    (short) (KeyProviderE.getKey() ^ 0x6beb));
            short nextInt = (short) (SeededRandom.nextInt() ^ 0xfffff0a8);
            short nextInt2 = (short) (SeededRandom.nextInt() ^ 0xffffbb8d);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int nextChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(nextChar);
                codes[i] = category.decodeValue((category.encodeValue(nextChar) - (nextInt + i)) + nextInt2);
                i++;
            }
            Logger3.log(tag, new String(codes, 0, i), 0);
            // Authenticate only once the network is reachable.
            DeviceGuardianUtils.checkNetworkState(DeviceGuardianApp.appContext, z -> {
                String message = LegacyUtils.decodeStringKeyed("", (short) (KeyProviderE.getKey() ^ 0x569c),
                        (short) (KeyProviderE.getKey() ^ 0x5e0b)) + z;
                Logger3.debug(AppUtils.decodeStringOffset("", (short) (KeyProviderE.getKey() ^ 0x28b7)), message);
                if (z) {
                    this.activityRef.get().doAuth();
                } else {
                    // Both alert texts come from string resources through the application context,
                    // not from the activity.
                    DeviceGuardianUtils.showAlertDialog(this.activityRef.get(),
                            DeviceGuardianApp.appContext.getString(R.string.details_wifi_not_connected),
                            DeviceGuardianApp.appContext.getString(R.string.wifi_error_desc));
                }
            });
        }
    }
}
