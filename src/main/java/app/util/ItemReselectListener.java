package app.util;

import android.view.MenuItem;

/**
 * Notified when the item that is already selected in the navigation menu is selected again.
 */
public interface ItemReselectListener {

    void onNavigationItemReselected(MenuItem item);
}
