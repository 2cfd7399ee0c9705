/*
 * Adds the kiosk-themed navigation drawer to an activity's window and checks its insets helper
 * after layout. At the top of the screen the drawer is marked hidden behind the status bar. Moved
 * down 40 pixels and laid out again, it is not.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import com.zebra.mdna.dg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The kiosk drawer's layout listener: only a drawer laid out at the screen's top sits behind the status bar. */
@RunWith(RobolectricTestRunner.class)
public class DrawerInsetsTest {
    @Test
    public void onlyADrawerAtTheTopOfTheScreenIsBehindTheStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationMenuView drawer = new NavigationMenuView(
                new ContextThemeWrapper(activity, R.style.KioskThemeMaterial), null);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(drawer);
        // Runs the pending main-looper work, so that the first layout and its listener have
        // completed before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NavigationMenuView.getInsetsHelper(drawer).hidden);

        // A translation moves the drawer on screen without a new layout pass, so the global-layout
        // callback is dispatched by hand.
        drawer.setTranslationY(40);
        drawer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(NavigationMenuView.getInsetsHelper(drawer).hidden);
    }
}
