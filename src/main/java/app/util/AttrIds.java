/*
 * Holds twelve fixed attribute ids as int constants, plus datePickerTheme, which carries the value
 * of R.attr.materialCalendarTheme.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class AttrIds {
    /**
     * Each constant's name spells its own value in hexadecimal: 0x7F010007 is 2130771975, and
     * 0x7F01000B is 2130771979. Keep name and value in step when editing.
     */
    public static final int ATTR_7F010007 = 2130771975;
    public static final int ATTR_7F01000B = 2130771979;
    public static final int ATTR_7F010003 = 2130771971;

    public static final int ATTR_7F010000 = 2130771968;
    public static final int ATTR_7F010002 = 2130771970;
    public static final int ATTR_7F01000A = 2130771978;

    public static final int ATTR_7F010005 = 2130771973;
    public static final int ATTR_7F010001 = 2130771969;
    public static final int ATTR_7F010006 = 2130771974;

    public static final int ATTR_7F010008 = 2130771976;
    public static final int ATTR_7F010004 = 2130771972;
    public static final int ATTR_7F010009 = 2130771977;

    public AttrIds(){}

    public static final int datePickerTheme = R.attr.materialCalendarTheme;
}
