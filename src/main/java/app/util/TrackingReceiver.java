/*
 * Receives broadcasts for a TrackingService: every delivery is logged, and an intent whose action
 * equals a built action name, ignoring case, triggers a resync. If
 * AppPreferences2.checkScannerStatus returns false, the service runs its local setup, refresh and
 * sync steps. Otherwise the shared FirestoreDeviceSync instance drops its listeners and restarts,
 * and a remote sync runs. Either branch then refreshes the service session.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zebra.mdna.dg.TrackingService;

public class TrackingReceiver extends BroadcastReceiver {

    public final TrackingService service;

    public TrackingReceiver(final TrackingService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        // Logged on every delivery, before the intent is examined.
        String logTag = TrackingService.logTag;
        short seed = (short) (SeededRandom.nextInt() ^ 0xffffd7e5);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            iArr[i] = category.decodeValue((seed ^ i) + category.encodeValue(ch));
            i++;
        }
        Logger3.log(logTag, new String(iArr, 0, i));

        // A null intent is only logged.
        if (intent != null) {
            String action = intent.getAction();
            short actionSeed = (short) (SeedGenerator.getSeed() ^ 0xffff8480);
            int[] actionChars = new int["".length()];
            CharCursor actionCursor = new CharCursor("");
            int j = 0;
            while (actionCursor.hasNext()) {
                int ch = actionCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                // Builds the action name that the intent's action is compared against.
                actionChars[j] = category.decodeValue(category.encodeValue(ch) - (actionSeed + actionSeed + actionSeed + j));
                j++;
            }

            if (action.equalsIgnoreCase(new String(actionChars, 0, j))) {
                Logger3.log(TrackingService.logTag, JarVerifier.decodeWithOffset("", (short) (KeyProviderE.getKey() ^ 0x24ee)));

                if (!AppPreferences2.checkScannerStatus()) {
                    // Local setup, refresh and sync run in this order.
                    TrackingService.runLocalSetup(this.service);
                    TrackingService.runLocalRefresh(this.service);
                    TrackingService.runLocalSync(this.service);
                }
                else {
                    // Listeners are removed before restart is called on the same shared instance.
                    FirestoreDeviceSync.getInstance().removeListeners();
                    FirestoreDeviceSync.getInstance().restart();
                    TrackingService.runRemoteSync(this.service);
                }

                // Runs after either branch, so the session is refreshed whichever sync path ran.
                TrackingService.getSession(this.service).refresh(this.service);
            }
        }
    }
}
