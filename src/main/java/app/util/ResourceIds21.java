/*
 * Integer constants declared static final, so the compiler inlines them into callers; after a
 * value changes, its users must be recompiled.
 */
package app.util;

public final class ResourceIds21 {
    public static final int RES_7F13034A = 2131952458;
    public static final int RES_7F1301E8 = 2131952104;
    public static final int RES_7F1301E5 = 2131952101;
    public static final int RES_7F1302D5 = 2131952341;
    public static final int RES_7F1302D6 = 2131952342;
    public static final int RES_7F1301EA = 2131952106;
    public static final int RES_7F1301E2 = 2131952098;
    public static final int RES_7F1301E3 = 2131952099;
}
