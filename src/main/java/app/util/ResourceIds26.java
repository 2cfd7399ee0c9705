/*
 * Android resource ID constants grouped under numbered names; the numbering does not follow the
 * numeric order of the values. Being static final ints, they are inlined into the code that uses
 * them, so changing a value requires recompiling every caller.
 */
package app.util;

public final class ResourceIds26 {

    public static final int RESOURCE_ID_1 = 2131099913;
    public static final int RESOURCE_ID_2 = 2131099716;
    public static final int RESOURCE_ID_3 = 2131099712;
    public static final int RESOURCE_ID_4 = 2131099895;
    public static final int RESOURCE_ID_5 = 2131099911;
    public static final int RESOURCE_ID_6 = 2131099711;
    public static final int RESOURCE_ID_7 = 2131099894;
    public static final int RESOURCE_ID_8 = 2131099714;
    public static final int RESOURCE_ID_9 = 2131099715;
    public static final int RESOURCE_ID_10 = 2131099713;
    public static final int RESOURCE_ID_11 = 2131099893;
    public static final int RESOURCE_ID_12 = 2131099709;
    public static final int RESOURCE_ID_13 = 2131099914;
    public static final int RESOURCE_ID_14 = 2131099719;
    public static final int RESOURCE_ID_15 = 2131099903;
    public static final int RESOURCE_ID_16 = 2131099710;
    public static final int RESOURCE_ID_17 = 2131099717;
    public static final int RESOURCE_ID_18 = 2131099718;
}
