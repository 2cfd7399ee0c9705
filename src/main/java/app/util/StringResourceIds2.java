/*
 * Nineteen fixed int constants; eighteen of them fill the unbroken run 2131886226 to 2131886243,
 * and one, 2131886856, stands apart. The fields are declared out of value order, so find one by
 * name rather than by position.
 */
package app.util;

/**
 * Holds constants only; with no declared constructor it gets Java's public default one.
 */
public final class StringResourceIds2 {
    public static final int string7f120122 = 2131886242;      // 0x7f120122
    public static final int string7f120119 = 2131886233;      // 0x7f120119
    public static final int string7f120115 = 2131886229;      // 0x7f120115
    public static final int string7f12011f = 2131886239;      // 0x7f12011f
    public static final int string7f120121 = 2131886241;      // 0x7f120121
    public static final int string7f120114 = 2131886228;      // 0x7f120114
    public static final int string7f12011e = 2131886238;      // 0x7f12011e
    /**
     * The only value outside the run, 613 above its top value, 2131886243.
     */
    public static final int string7f120388 = 2131886856;      // 0x7f120388
    public static final int string7f120117 = 2131886231;      // 0x7f120117
    public static final int string7f120118 = 2131886232;      // 0x7f120118
    public static final int string7f120116 = 2131886230;      // 0x7f120116
    public static final int string7f12011d = 2131886237;      // 0x7f12011d
    public static final int string7f120112 = 2131886226;      // 0x7f120112
    public static final int string7f120123 = 2131886243;      // 0x7f120123
    public static final int string7f12011c = 2131886236;      // 0x7f12011c
    public static final int string7f120120 = 2131886240;      // 0x7f120120
    public static final int string7f120113 = 2131886227;      // 0x7f120113
    public static final int string7f12011a = 2131886234;      // 0x7f12011a
    public static final int string7f12011b = 2131886235;      // 0x7f12011b
}
