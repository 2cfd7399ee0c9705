package app.util;

import android.content.SharedPreferences;

import com.zebra.mdna.dg.kiosk.KioskActivity;

/**
 * Follows the backend status the app saves (AppPreferences2's error code): with none (0) or the network one (8)
 * the kiosk signs in again; any other shows the error card with that status's title and message.
 */
public class ServerConfigListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final KioskActivity activity;
    private int lastErrorCode = -1;

    public ServerConfigListener(KioskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (AppPreferences2.getErrorCode(activity) != lastErrorCode) {
            refreshConfigStatus();
        }
    }

    public void refreshConfigStatus() {
        lastErrorCode = AppPreferences2.getErrorCode(activity);
        if (lastErrorCode == 0 || lastErrorCode == 8) {
            activity.doAuth();
        } else {
            String[] texts = new ErrorMessages2().buildErrorTexts(lastErrorCode, "");
            activity.onSharedPreferenceChanged(true, texts[0], texts[1]);
        }
    }
}
