/*
 * Constant aliases for three view ids taken from the app's generated R.id resources.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class LayoutIds4 {
    public static final int VIEW_ID_1 = R.id.import_wifi;
    public static final int VIEW_ID_2 = R.id.toolbar;
    public static final int VIEW_ID_3 = R.id.filterDevice;
}
