/*
 * Holds sixteen int resource id constants; the number in each name is the last three digits of its
 * value, for example resIdSlot450 is 2131558450. As compile-time constants they are inlined into
 * the code that uses them, so that code must be recompiled if a value changes.
 */
package app.util;

public final class ResourceIds61 {
    public static final int resIdSlot558 = 2131558558;
    public static final int resIdSlot554 = 2131558554;
    public static final int resIdSlot564 = 2131558564;
    public static final int resIdSlot566 = 2131558566;
    public static final int resIdSlot553 = 2131558553;
    public static final int resIdSlot563 = 2131558563;
    public static final int resIdSlot556 = 2131558556;
    public static final int resIdSlot557 = 2131558557;
    public static final int resIdSlot555 = 2131558555;
    public static final int resIdSlot562 = 2131558562;
    public static final int resIdSlot450 = 2131558450;
    public static final int resIdSlot561 = 2131558561;
    public static final int resIdSlot565 = 2131558565;
    public static final int resIdSlot552 = 2131558552;
    public static final int resIdSlot559 = 2131558559;
    public static final int resIdSlot560 = 2131558560;
}
