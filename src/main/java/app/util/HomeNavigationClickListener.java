package app.util;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.zebra.mdna.dg.kiosk.KioskActivity;

/** The toolbar's menu icon on the kiosk dashboard: opens the navigation drawer. */
public class HomeNavigationClickListener implements View.OnClickListener {
    public final KioskActivity activity;

    public HomeNavigationClickListener(KioskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KioskActivity.accessDrawerLayout(activity).openDrawer(GravityCompat.START);
    }
}
