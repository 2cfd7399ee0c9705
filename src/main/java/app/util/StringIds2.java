/*
 * Holds 30 int constants named STRING_ plus their own value, declared out of numeric order.
 * Twenty-seven of them cover 2131886093 to 2131886119 without gaps. The others are 2131886856,
 * 2131886810 and 2131886152. The order of declaration does not affect the values. They are
 * compile-time constants, so callers inline them.
 */
package app.util;

public final class StringIds2 {
    public static final int STRING_2131886100 = 2131886100;

    public static final int STRING_2131886101 = 2131886101;

    public static final int STRING_2131886102 = 2131886102;

    public static final int STRING_2131886103 = 2131886103;

    public static final int STRING_2131886104 = 2131886104;

    public static final int STRING_2131886105 = 2131886105;

    public static final int STRING_2131886106 = 2131886106;

    public static final int STRING_2131886107 = 2131886107;

    public static final int STRING_2131886108 = 2131886108;

    public static final int STRING_2131886109 = 2131886109;

    public static final int STRING_2131886093 = 2131886093;

    public static final int STRING_2131886110 = 2131886110;

    public static final int STRING_2131886111 = 2131886111;

    public static final int STRING_2131886112 = 2131886112;

    public static final int STRING_2131886113 = 2131886113;

    public static final int STRING_2131886114 = 2131886114;

    public static final int STRING_2131886115 = 2131886115;

    public static final int STRING_2131886116 = 2131886116;

    public static final int STRING_2131886117 = 2131886117;

    public static final int STRING_2131886118 = 2131886118;

    public static final int STRING_2131886094 = 2131886094;

    public static final int STRING_2131886119 = 2131886119;

    /**
     * This value and the last two lie outside the contiguous run.
     */
    public static final int STRING_2131886856 = 2131886856;

    public static final int STRING_2131886095 = 2131886095;

    public static final int STRING_2131886096 = 2131886096;

    public static final int STRING_2131886097 = 2131886097;

    public static final int STRING_2131886098 = 2131886098;

    public static final int STRING_2131886099 = 2131886099;

    public static final int STRING_2131886810 = 2131886810;

    public static final int STRING_2131886152 = 2131886152;
}
