package app.util;

import android.content.Context;

/** A scrollable row of tabs (Material's). */
public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        super(context);
    }
}
