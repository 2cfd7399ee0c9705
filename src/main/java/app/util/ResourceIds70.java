/*
 * Integer resource identifiers kept as static final constants, so javac copies each value into the
 * code that uses it. The values fall between 2131558400 and 2131558598, and each is distinct. They
 * are listed out of numeric order, so use a value search, not position, to find an entry.
 */
package app.util;

/**
 * Resource identifiers.
 */
public final class ResourceIds70 {

    /**
     * A changed value here reaches callers only after they are recompiled, because the constant is
     * inlined.
     */
    public static final int ID_10 = 2131558416;
    /**
     * The highest value in the block.
     */
    public static final int ID_C6 = 2131558598;
    public static final int ID_13 = 2131558419;
    public static final int ID_14 = 2131558420;
    public static final int ID_32 = 2131558450;
    public static final int ID_17 = 2131558423;
    public static final int ID_07 = 2131558407;
    public static final int ID_03 = 2131558403;
    public static final int ID_0D = 2131558413;
    public static final int ID_A6 = 2131558566;
    public static final int ID_0F = 2131558415;
    public static final int ID_02 = 2131558402;
    public static final int ID_C1 = 2131558593;
    public static final int ID_BF = 2131558591;
    public static final int ID_0C = 2131558412;
    public static final int ID_12 = 2131558418;
    public static final int ID_05 = 2131558405;
    public static final int ID_16 = 2131558422;
    public static final int ID_06 = 2131558406;
    public static final int ID_04 = 2131558404;
    public static final int ID_15 = 2131558421;
    public static final int ID_1B = 2131558427;
    public static final int ID_19 = 2131558425;
    public static final int ID_98 = 2131558552;
    public static final int ID_99 = 2131558553;
    public static final int ID_0B = 2131558411;
    /**
     * The lowest value in the block; no entry here lies below it.
     */
    public static final int ID_00 = 2131558400;
    public static final int ID_A1 = 2131558561;
    public static final int ID_11 = 2131558417;
    public static final int ID_1A = 2131558426;
    public static final int ID_0A = 2131558410;
    public static final int ID_A5 = 2131558565;
    public static final int ID_A0 = 2131558560;
    public static final int ID_0E = 2131558414;
    public static final int ID_01 = 2131558401;
    public static final int ID_C0 = 2131558592;
    public static final int ID_18 = 2131558424;
    public static final int ID_08 = 2131558408;
    public static final int ID_09 = 2131558409;
}
