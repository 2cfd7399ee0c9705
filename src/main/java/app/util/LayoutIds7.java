/*
 * Holds int constants named LAYOUT_ plus their own value, 38 in all. There are 28 consecutive
 * values from 2131558400 to 2131558427, then 10 scattered ones from 2131558552 to 2131558598. They
 * are compile-time constants, so callers inline them and must be recompiled if a value changes.
 * Changing a value without renaming its field would also make the name wrong.
 */
package app.util;

public final class LayoutIds7 {
    public static final int LAYOUT_2131558400 = 2131558400;

    public static final int LAYOUT_2131558401 = 2131558401;

    public static final int LAYOUT_2131558402 = 2131558402;

    public static final int LAYOUT_2131558403 = 2131558403;

    public static final int LAYOUT_2131558404 = 2131558404;

    public static final int LAYOUT_2131558405 = 2131558405;

    public static final int LAYOUT_2131558406 = 2131558406;

    public static final int LAYOUT_2131558407 = 2131558407;

    public static final int LAYOUT_2131558408 = 2131558408;

    public static final int LAYOUT_2131558409 = 2131558409;

    public static final int LAYOUT_2131558410 = 2131558410;

    public static final int LAYOUT_2131558411 = 2131558411;

    public static final int LAYOUT_2131558412 = 2131558412;

    public static final int LAYOUT_2131558413 = 2131558413;

    public static final int LAYOUT_2131558414 = 2131558414;

    public static final int LAYOUT_2131558415 = 2131558415;

    public static final int LAYOUT_2131558416 = 2131558416;

    public static final int LAYOUT_2131558417 = 2131558417;

    public static final int LAYOUT_2131558418 = 2131558418;

    public static final int LAYOUT_2131558419 = 2131558419;

    public static final int LAYOUT_2131558420 = 2131558420;

    public static final int LAYOUT_2131558421 = 2131558421;

    public static final int LAYOUT_2131558422 = 2131558422;

    public static final int LAYOUT_2131558423 = 2131558423;

    public static final int LAYOUT_2131558424 = 2131558424;

    public static final int LAYOUT_2131558425 = 2131558425;

    public static final int LAYOUT_2131558426 = 2131558426;

    public static final int LAYOUT_2131558427 = 2131558427;

    /**
     * The sequence jumps here from 2131558427 to 2131558552, and the values that follow have gaps.
     */
    public static final int LAYOUT_2131558552 = 2131558552;

    public static final int LAYOUT_2131558553 = 2131558553;

    public static final int LAYOUT_2131558560 = 2131558560;

    public static final int LAYOUT_2131558561 = 2131558561;

    public static final int LAYOUT_2131558565 = 2131558565;

    public static final int LAYOUT_2131558566 = 2131558566;

    public static final int LAYOUT_2131558591 = 2131558591;

    public static final int LAYOUT_2131558592 = 2131558592;

    public static final int LAYOUT_2131558593 = 2131558593;

    public static final int LAYOUT_2131558598 = 2131558598;
}
