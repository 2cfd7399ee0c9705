package app.util;

import android.view.MenuItem;

/**
 * Receives clicks on menu items.
 */
public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem menuItem);
}
