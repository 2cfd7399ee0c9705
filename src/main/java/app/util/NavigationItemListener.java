package app.util;

import android.view.MenuItem;

/**
 * Notified when an item in the navigation menu is selected.
 */
public interface NavigationItemListener {

    boolean onNavigationItemSelected(MenuItem item);
}
