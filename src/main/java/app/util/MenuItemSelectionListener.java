/*
 * Routes menu item selections to the presenter's listener, which is read again on each selection.
 * With no listener set, the selection is reported as unhandled. Menu mode changes are ignored.
 */
package app.util;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuItemSelectionListener implements MenuBuilder.Callback {
    public final NavigationMenuView presenter;

    public MenuItemSelectionListener(NavigationMenuView navigationMenuView) {
        this.presenter = navigationMenuView;
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.presenter.listener != null && this.presenter.listener.onItemSelected(menuItem);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public void onMenuModeChange(MenuBuilder menuBuilder) {
    }
}
