package app.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;

/** The kiosk's navigation drawer view; its item listener opens the chosen screen. */
public class NavigationMenuView extends NavigationView {
    /** Told of the item picked in the menu, through the menu's {@link MenuItemSelectionListener}. */
    public NavigationItemListener2 listener;

    public NavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((MenuBuilder) getMenu()).setCallback(new MenuItemSelectionListener(this));
    }

    public void setItemListener(NavigationItemListener2 listener) {
        this.listener = listener;
    }
}
