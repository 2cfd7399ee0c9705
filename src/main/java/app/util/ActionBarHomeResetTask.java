package app.util;

import com.zebra.mdna.dg.kiosk.KioskActivity;

/** Once the toolbar is laid out again, puts the drawer's menu icon back in place of the back arrow. */
public class ActionBarHomeResetTask implements Runnable {
    public final KioskActivity activity;

    public ActionBarHomeResetTask(KioskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        KioskActivity.accessRestoreDrawerToggle(activity);
    }
}
