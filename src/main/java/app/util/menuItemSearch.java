package app.util;

import com.zebra.mdna.dg.R;

/** The layout of a clickable list item. */
public final class menuItemSearch {
    public static final int layoutId = R.layout.item_view_holder;

    private menuItemSearch() {
    }
}
