package app.util;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.zebra.mdna.dg.kiosk.KioskActivity;

/** Opens the drawer item the user chose on the kiosk. */
public class NavigationItemListener2 {
    public final KioskActivity activity;

    public NavigationItemListener2(KioskActivity activity) {
        this.activity = activity;
    }

    public boolean onItemSelected(@NonNull MenuItem item) {
        activity.selectDrawerItem(item);
        return true;
    }
}
