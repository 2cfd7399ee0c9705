/*
 * Holds 31 int constants whose names spell their values in hexadecimal; for example, RES_7F010010
 * is 2130771984, which is 0x7F010010. They are declared out of order and cover 0x7F010000 through
 * 0x7F01001B and 0x7F01001F through 0x7F010021, with no constant for 0x7F01001C to 0x7F01001E. A
 * renamed or added constant should keep its name and value matched. The public constructor creates
 * an instance with no state.
 */
package app.util;

public final class ResourceIds66 {
    public static final int RES_7F010010 = 2130771984;
    public static final int RES_7F010013 = 2130771987;
    public static final int RES_7F010014 = 2130771988;
    public static final int RES_7F01001F = 2130771999;
    public static final int RES_7F010017 = 2130771991;
    public static final int RES_7F010007 = 2130771975;
    public static final int RES_7F010003 = 2130771971;
    public static final int RES_7F01000D = 2130771981;
    public static final int RES_7F01000F = 2130771983;
    public static final int RES_7F010002 = 2130771970;
    public static final int RES_7F01000C = 2130771980;
    public static final int RES_7F010012 = 2130771986;
    public static final int RES_7F010005 = 2130771973;
    public static final int RES_7F010016 = 2130771990;
    public static final int RES_7F010006 = 2130771974;
    public static final int RES_7F010004 = 2130771972;
    public static final int RES_7F010015 = 2130771989;
    public static final int RES_7F01001B = 2130771995;
    public static final int RES_7F010019 = 2130771993;
    public static final int RES_7F010020 = 2130772000;
    public static final int RES_7F010021 = 2130772001;
    public static final int RES_7F01000B = 2130771979;
    public static final int RES_7F010000 = 2130771968;
    public static final int RES_7F010011 = 2130771985;
    public static final int RES_7F01001A = 2130771994;
    public static final int RES_7F01000A = 2130771978;
    public static final int RES_7F01000E = 2130771982;
    public static final int RES_7F010001 = 2130771969;
    public static final int RES_7F010018 = 2130771992;
    public static final int RES_7F010008 = 2130771976;
    public static final int RES_7F010009 = 2130771977;

    public ResourceIds66() {
    }
}
