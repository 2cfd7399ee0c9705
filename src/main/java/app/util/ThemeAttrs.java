/*
 * Holds fixed int attribute constants, plus three fields copied from the imported R class at class
 * initialization. The ATTR constants are literal values, while the last three follow whatever
 * R.attr defines.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class ThemeAttrs {
	public static final int ATTR_7F040189 = 2130968969;
	public static final int ATTR_7F04018E = 2130968974;
	public static final int ATTR_7F040185 = 2130968965;
	public static final int ATTR_7F04002E = 2130968622;
	public static final int ATTR_7F0401E8 = 2130969064;
	public static final int ATTR_7F040220 = 2130969120;
	public static final int ATTR_7F040183 = 2130968963;
	public static final int ATTR_7F04018D = 2130968973;
	public static final int ATTR_7F0401EA = 2130969066;
	public static final int ATTR_7F040217 = 2130969111;
	public static final int ATTR_7F04030C = 2130969356;
	public static final int ATTR_7F040397 = 2130969495;
	public static final int ATTR_7F0401DE = 2130969054;
	public static final int ATTR_7F040187 = 2130968967;
	public static final int ATTR_7F0400EA = 2130968810;
	public static final int ATTR_7F040221 = 2130969121;
	public static final int ATTR_7F0401E9 = 2130969065;
	public static final int ATTR_7F040188 = 2130968968;
	public static final int ATTR_7F04018A = 2130968970;
	public static final int ATTR_7F040186 = 2130968966;
	public static final int ATTR_7F04018C = 2130968972;

    /**
     * wideScreenTheme takes R.attr.materialCalendarTheme, and narrowScreenTheme takes
     * R.attr.materialCalendarFullscreenTheme.
     */
    public static final int colorAccent = R.attr.colorAccent;
    public static final int wideScreenTheme = R.attr.materialCalendarTheme;
    public static final int narrowScreenTheme = R.attr.materialCalendarFullscreenTheme;
}
