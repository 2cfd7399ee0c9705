package app.util;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.zebra.mdna.dg.kiosk.KioskActivity;

/** Opens the drawer item the user chose on the kiosk. */
public class NavigationItemListener2 implements NavigationView.OnNavigationItemSelectedListener {
    public final KioskActivity activity;

    public NavigationItemListener2(KioskActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        activity.selectDrawerItem(item);
        return true;
    }
}
