/*
 * Holds thirteen int constants in a class with no methods. Being static final ints set to
 * literals, they are compile-time constants that Java inlines into referencing code, so changing
 * one requires recompiling its users.
 */
package app.util;

public final class ResourceIds19 {
    public static final int RES_ID_01 = 2131952105;
    public static final int RES_ID_02 = 2131952101;
    public static final int RES_ID_03 = 2131952100;
    public static final int RES_ID_04 = 2131952458;
    public static final int RES_ID_05 = 2131952103;
    public static final int RES_ID_06 = 2131952104;
    public static final int RES_ID_07 = 2131952102;
    public static final int RES_ID_08 = 2131952342;
    public static final int RES_ID_09 = 2131952098;
    public static final int RES_ID_10 = 2131952341;
    public static final int RES_ID_11 = 2131952099;
    public static final int RES_ID_12 = 2131952106;
    public static final int RES_ID_13 = 2131952107;
}
