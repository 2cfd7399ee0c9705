/*
 * Both constants hold the same theme attribute, colorControlNormal, under two different names.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class ResourceIds36 {
    public static final int iconColor = R.attr.colorControlNormal;
    public static final int COLOR_ATTR = R.attr.colorControlNormal;

    private ResourceIds36() {
    }
}
