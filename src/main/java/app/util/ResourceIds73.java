/*
 * Holds integer constants, each named after its own value in hexadecimal. All of them share the
 * high bits 0x7F08, so they sit in one range of Android app resource identifiers. The constants
 * are not in numeric order, so code should refer to them by name rather than by position.
 */
package app.util;

public final class ResourceIds73 {
    /**
     * Decimal check: 0x7F080000 is 2131230720, and adding the low part 0xA5 (165) gives
     * 2131230885.
     */
    public static final int ID_7F0800A5 = 2131230885;
    public static final int ID_7F0800DC = 2131230940;
    public static final int ID_7F0800DD = 2131230941;
    /**
     * The 0x14x group starts here: 0x148 is 328, and 2131230720 + 328 gives 2131231048.
     */
    public static final int ID_7F080148 = 2131231048;
    public static final int ID_7F080143 = 2131231043;
    public static final int ID_7F08009C = 2131230876;
    public static final int ID_7F080098 = 2131230872;
    public static final int ID_7F0800A2 = 2131230882;
    public static final int ID_7F0800A4 = 2131230884;
    public static final int ID_7F080097 = 2131230871;
    public static final int ID_7F0800A1 = 2131230881;
    public static final int ID_7F0800A7 = 2131230887;
    public static final int ID_7F08009A = 2131230874;
    public static final int ID_7F080142 = 2131231042;
    public static final int ID_7F08009B = 2131230875;
    public static final int ID_7F080099 = 2131230873;
    public static final int ID_7F080141 = 2131231041;
    public static final int ID_7F080147 = 2131231047;
    public static final int ID_7F080145 = 2131231045;
    public static final int ID_7F080149 = 2131231049;
    public static final int ID_7F08014A = 2131231050;
    public static final int ID_7F0800A0 = 2131230880;
    /**
     * This is the smallest value in the class: 2131230720 plus 0x95 (149) gives 2131230869.
     */
    public static final int ID_7F080095 = 2131230869;
    /**
     * This is the largest value: 2131230720 plus 0x14D (333) gives 2131231053.
     */
    public static final int ID_7F08014D = 2131231053;
    public static final int ID_7F0800A6 = 2131230886;
    public static final int ID_7F080146 = 2131231046;
    public static final int ID_7F08009F = 2131230879;
    public static final int ID_7F08014B = 2131231051;
    public static final int ID_7F0800A3 = 2131230883;
    public static final int ID_7F080096 = 2131230870;
    public static final int ID_7F080144 = 2131231044;
    public static final int ID_7F08009D = 2131230877;
    public static final int ID_7F08009E = 2131230878;
}
