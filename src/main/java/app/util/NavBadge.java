package app.util;

import android.content.Context;

/** The badge a {@link BottomNavMenuView} shows on one of its menu items. */
public class NavBadge extends BadgeDrawable2 {

    public NavBadge(Context context) {
        super(context);
    }
}
