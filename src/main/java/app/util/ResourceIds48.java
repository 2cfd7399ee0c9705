/*
 * Holds integer resource identifiers as compile-time constants; each name gives its value in
 * hexadecimal, so RES_7F080148 is 2131231048, which equals 0x7F080148.
 */
package app.util;

public final class ResourceIds48 {
    public static final int RES_7F080148 = 2131231048;
    public static final int RES_7F080142 = 2131231042;
    public static final int RES_7F080149 = 2131231049;
    public static final int RES_7F08014A = 2131231050;
    public static final int RES_7F080144 = 2131231044;
    public static final int RES_7F080143 = 2131231043;
    public static final int RES_7F080146 = 2131231046;
    public static final int RES_7F080147 = 2131231047;
    public static final int RES_7F080145 = 2131231045;
    public static final int RES_7F08014D = 2131231053;
    public static final int RES_7F080141 = 2131231041;
    public static final int RES_7F08014B = 2131231051;
}
