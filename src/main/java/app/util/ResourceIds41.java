/*
 * Eight int resource IDs, each named after its own value in hex; for example, 2131034112 is
 * 0x7F050000 and 2131034119 is 0x7F050007.
 */
package app.util;

public final class ResourceIds41 {
    public static final int RES_7F050007 = 2131034119;
    public static final int RES_7F050003 = 2131034115;
    public static final int RES_7F050000 = 2131034112;
    public static final int RES_7F050002 = 2131034114;
    public static final int RES_7F050005 = 2131034117;
    public static final int RES_7F050001 = 2131034113;
    public static final int RES_7F050006 = 2131034118;
    public static final int RES_7F050004 = 2131034116;
}
