package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;

/** The kiosk's navigation drawer view; its item listener opens the chosen screen. */
public class NavigationMenuView extends NavigationView {
    /** Told of the item picked in the menu, through the menu's {@link MenuItemSelectionListener}. */
    public NavigationItemListener2 listener;
    /** Where the drawer was last laid out on screen, filled by its {@link LayoutListener}. */
    private final int[] screenLocation = new int[2];
    private final InsetsHelper insetsHelper = new InsetsHelper(this);

    public NavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((MenuBuilder) getMenu()).setCallback(new MenuItemSelectionListener(this));
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    static int[] screenLocation(NavigationMenuView view) {
        return view.screenLocation;
    }

    static InsetsHelper getInsetsHelper(NavigationMenuView view) {
        return view.insetsHelper;
    }

    /** Draws the scrim over the status bar's inset while the drawer sits behind the bar. */
    public void setTopInsetsVisible(boolean visible) {
        setDrawTopInsetForeground(visible);
    }

    /** Draws the scrim over the navigation bar's inset (a full-height drawer over a visible bar). */
    public void setNavBarInsetsVisible(boolean visible) {
        setDrawBottomInsetForeground(visible);
    }

    /** Keeps a header-less menu clear of the status bar while the drawer is hidden behind it. */
    static class InsetsHelper {
        final NavigationMenuView view;
        boolean hidden;

        InsetsHelper(NavigationMenuView view) {
            this.view = view;
        }

        void setHidden(boolean hidden) {
            this.hidden = hidden;
            View menu = view.getChildAt(0);
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
            if (menu == null || insets == null) {
                return;
            }
            int top = hidden && view.getHeaderCount() == 0 ? insets.getSystemWindowInsetTop() : 0;
            menu.setPadding(menu.getPaddingLeft(), top, menu.getPaddingRight(), menu.getPaddingBottom());
        }
    }

    public void setItemListener(NavigationItemListener2 listener) {
        this.listener = listener;
    }
}
