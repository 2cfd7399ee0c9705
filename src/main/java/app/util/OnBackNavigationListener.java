package app.util;

import android.view.View;

import com.zebra.mdna.dg.kiosk.KioskActivity;

/** The toolbar's back arrow on a kiosk drawer screen: goes back to the dashboard. */
public class OnBackNavigationListener implements View.OnClickListener {
    public final KioskActivity activity;

    public OnBackNavigationListener(KioskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
