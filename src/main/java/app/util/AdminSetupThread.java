package app.util;

import android.content.Intent;

import com.zebra.mdna.dg.DeviceGuardianApp;

import org.json.JSONObject;

/**
 * Hands the companion app its administrator setup (the passcode settings DeviceGuardianUtils.processPasscode
 * builds) off the caller's thread. The action and package are hidden names, "" as everywhere in the code.
 */
public class AdminSetupThread extends Thread {

    private static final String ACTION = "";
    private static final String PACKAGE = "";

    public final JSONObject content;

    public AdminSetupThread(JSONObject content) {
        this.content = content;
    }

    @Override
    public void run() {
        Intent intent = new Intent(ACTION).setPackage(PACKAGE).putExtra(Intent.EXTRA_TEXT, content.toString());
        DeviceGuardianApp.appContext.sendBroadcast(intent);
    }
}
