package app.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.navigation.NavigationView;

/** The kiosk's navigation drawer view; its item listener opens the chosen screen. */
public class NavigationMenuView extends NavigationView {
    public NavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemListener(OnNavigationItemSelectedListener listener) {
        setNavigationItemSelectedListener(listener);
    }
}
