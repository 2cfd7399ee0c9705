/*
 * Base of a navigation bar view; subclasses report the selected item id, and the static accessors
 * reach a bar's reselect and select listeners through BottomNavBar.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A navigation bar whose menu's selections a {@link NavigationMenuListener} hands to its listeners. */
public abstract class NavBarView extends FrameLayout implements NavigationHost {

    public NavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast throws ClassCastException for any other subclass.
     */
    public static ItemReselectListener getReselectedListener(NavBarView navBar) {
        return BottomNavBar.getReselectedListener((BottomNavBar) navBar);
    }

    public static NavigationItemListener getSelectedListener(NavBarView navBar) {
        return BottomNavBar.getSelectedListener((BottomNavBar) navBar);
    }

    public abstract int getSelectedItemId();
}
