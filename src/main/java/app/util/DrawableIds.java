/*
 * Drawable resource identifiers held as int constants, each named after its own hexadecimal value,
 * plus one alias read from the generated R class.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class DrawableIds {
    /**
     * Each literal equals its name read as hex. For example, 0x7F020000 is 2130837504, so
     * 0x7F020010 adds 16 and gives 2130837520.
     */
    public static final int DRAWABLE_7F020010 = 2130837520;
    public static final int DRAWABLE_7F020013 = 2130837523;
    public static final int DRAWABLE_7F020014 = 2130837524;
    public static final int DRAWABLE_7F020007 = 2130837511;
    public static final int DRAWABLE_7F020003 = 2130837507;
    public static final int DRAWABLE_7F02000D = 2130837517;
    public static final int DRAWABLE_7F02000F = 2130837519;
    public static final int DRAWABLE_7F020002 = 2130837506;
    public static final int DRAWABLE_7F02000C = 2130837516;
    public static final int DRAWABLE_7F020012 = 2130837522;
    public static final int DRAWABLE_7F020005 = 2130837509;
    public static final int DRAWABLE_7F020006 = 2130837510;
    public static final int DRAWABLE_7F020004 = 2130837508;
    public static final int DRAWABLE_7F02000B = 2130837515;
    public static final int DRAWABLE_7F020000 = 2130837504;
    public static final int DRAWABLE_7F020011 = 2130837521;
    public static final int DRAWABLE_7F02000A = 2130837514;
    public static final int DRAWABLE_7F02000E = 2130837518;
    public static final int DRAWABLE_7F020001 = 2130837505;
    public static final int DRAWABLE_7F020008 = 2130837512;
    public static final int DRAWABLE_7F020009 = 2130837513;

    /**
     * Unlike the literals above, this id comes from R.drawable, so it follows whatever id the
     * resource build assigns.
     */
    public static final int endIconDrawable = R.drawable.mtrl_ic_cancel;
}
