/*
 * Sends a tap from a navigation bar's menu to the bar's reselect listener or its select listener.
 */
package app.util;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public class NavigationMenuListener implements MenuBuilder.Callback {
  public final NavBarView owner;

  public NavigationMenuListener(NavBarView navBarView) {
    this.owner = navBarView;
  }

  @Override
  public void onMenuModeChange(MenuBuilder menuBuilder) {
  }

  /**
   * Tapping the already selected item while a reselect listener is set calls that listener and
   * returns true. Otherwise the result is false when there is no select listener or when it
   * accepts the item. It is true only when a select listener rejects the item.
   */
  @Override
  public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
    boolean z = true;
    if (NavBarView.getReselectedListener(this.owner) == null
        || menuItem.getItemId() != this.owner.getSelectedItemId()) {
      if (NavBarView.getSelectedListener(this.owner) == null
          || NavBarView.getSelectedListener(this.owner).onNavigationItemSelected(menuItem)) {
        z = false;
      }
      return z;
    }
    NavBarView.getReselectedListener(this.owner).onNavigationItemReselected(menuItem);
    return true;
  }
}
