/*
 * Holds int constants, each named after its own value in hexadecimal. For example, 2131099893 is
 * 0x7f060000 (2131099648) plus 0xf5 (245), matching resourceId7f0600f5.
 */
package app.util;

public final class ResourceIds63 {
    public static final int resourceId7f0600f5 = 2131099893;

    /**
     * Here 2131099648 + 0x3d (61) = 2131099709. The next lines are not in numeric order (0x41
     * comes before 0x40), but each name still matches its own value.
     */
    public static final int resourceId7f06003d = 2131099709;
    public static final int resourceId7f06003e = 2131099710;
    public static final int resourceId7f06003f = 2131099711;
    public static final int resourceId7f060041 = 2131099713;
    public static final int resourceId7f060040 = 2131099712;

    public static final int resourceId7f060042 = 2131099714;
    public static final int resourceId7f060043 = 2131099715;
    public static final int resourceId7f060044 = 2131099716;

    public static final int resourceId7f060045 = 2131099717;
    public static final int resourceId7f060046 = 2131099718;
    public static final int resourceId7f060047 = 2131099719;

    public static final int resourceId7f0600f6 = 2131099894;
    public static final int resourceId7f0600f7 = 2131099895;
    /**
     * 2131099648 + 0x107 (263) = 2131099911, so the pattern holds past 0xff as well.
     */
    public static final int resourceId7f060107 = 2131099911;
    public static final int resourceId7f060109 = 2131099913;

    public static final int resourceId7f0600ff = 2131099903;
    public static final int resourceId7f06010a = 2131099914;


}
