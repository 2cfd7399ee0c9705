/*
 * Checks that choosing an item through the drawer's menu hands that same MenuItem object to the
 * listener installed with setItemListener.
 */
package app.util;

import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.MenuItem;

import com.zebra.mdna.dg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J9: an item picked in the kiosk's drawer menu reaches the drawer's item listener (MenuItemSelectionListener). */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuSelectionTest {
    @Test
    public void anItemPickedInTheMenuReachesTheItemListener() {
        NavigationMenuView drawer = new NavigationMenuView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.KioskThemeMaterial), null);
        MenuItem item = drawer.getMenu().add(0, R.id.drawer_aboutkiosk, 0, "about");
        // One-element array, so the anonymous listener, which may only capture effectively final
        // locals, can hand back what it received.
        final MenuItem[] picked = new MenuItem[1];
        drawer.setItemListener(new NavigationItemListener2(null) {
            @Override
            public boolean onItemSelected(MenuItem menuItem) {
                picked[0] = menuItem;
                return true;
            }
        });
        // Selects the item by its id through the menu itself, so no view has to be laid out or
        // touched.
        drawer.getMenu().performIdentifierAction(R.id.drawer_aboutkiosk, 0);
        assertSame(item, picked[0]);
    }
}
