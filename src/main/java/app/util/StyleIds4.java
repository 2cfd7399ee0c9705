/*
 * Holds int constants whose values equal the hex digits in their names, a continuous run from
 * 0x7f12000b to 0x7f120027 followed by 0x7f1202da and 0x7f120308.
 */
package app.util;

public final class StyleIds4 {
    /**
     * Each field is a compile-time constant, so Java copies its value into every class that reads
     * it; a changed value takes effect there only after those classes are rebuilt.
     */
    public static final int style_7f12000b = 0x7f12000b;
    public static final int style_7f12000c = 0x7f12000c;
    public static final int style_7f12000d = 0x7f12000d;
    public static final int style_7f12000e = 0x7f12000e;
    public static final int style_7f12000f = 0x7f12000f;
    public static final int style_7f120010 = 0x7f120010;
    public static final int style_7f120011 = 0x7f120011;
    public static final int style_7f120012 = 0x7f120012;
    public static final int style_7f120013 = 0x7f120013;
    public static final int style_7f120014 = 0x7f120014;
    public static final int style_7f120015 = 0x7f120015;
    public static final int style_7f120016 = 0x7f120016;
    public static final int style_7f120017 = 0x7f120017;
    public static final int style_7f120018 = 0x7f120018;
    public static final int style_7f120019 = 0x7f120019;
    public static final int style_7f12001a = 0x7f12001a;
    public static final int style_7f12001b = 0x7f12001b;
    public static final int style_7f12001c = 0x7f12001c;
    public static final int style_7f12001d = 0x7f12001d;
    public static final int style_7f12001e = 0x7f12001e;
    public static final int style_7f12001f = 0x7f12001f;
    public static final int style_7f120020 = 0x7f120020;
    public static final int style_7f120021 = 0x7f120021;
    public static final int style_7f120022 = 0x7f120022;
    public static final int style_7f120023 = 0x7f120023;
    public static final int style_7f120024 = 0x7f120024;
    public static final int style_7f120025 = 0x7f120025;
    public static final int style_7f120026 = 0x7f120026;
    public static final int style_7f120027 = 0x7f120027;
    /**
     * Values jump here from 0x7f120027, so the constants do not form one contiguous range and
     * cannot be derived by counting up from the first one.
     */
    public static final int style_7f1202da = 0x7f1202da;
    public static final int style_7f120308 = 0x7f120308;
}
