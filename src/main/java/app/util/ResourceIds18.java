/*
 * Integer resource identifier constants. The first twelve are compile-time constants, and four
 * more are assigned in the static initializer.
 */
package app.util;

public final class ResourceIds18 {
    public static final int colorId = 2131099894;
    public static final int borderId = 2131099893;
    public static final int headerId = 2131099914;
    public static final int paddingId = 2131099911;
    public static final int bannerId = 2131099954;
    public static final int marginId = 2131099953;
    public static final int titleId = 2131099676;
    public static final int iconId = 2131099677;
    public static final int footerId = 2131099959;
    public static final int hintId = 2131099955;
    public static final int subtitleId = 2131099956;
    public static final int labelId = 2131099960;
    public static final int tintId;
    public static final int textId;
    public static final int dividerId;
    public static final int shadowId;

    static {
        tintId = 2131099962;
        textId = 2131099958;
        dividerId = 2131099957;
        shadowId = 2131099961;
    }
}
