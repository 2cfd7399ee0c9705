package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zebra.mdna.dg.kiosk.KioskActivity;

/** The app's local status broadcast reaching the kiosk: it reads the backend status again. */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final KioskActivity activity;

    public ConnectivityReceiver(KioskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.preferenceChangeListener.refreshConfigStatus();
    }
}
