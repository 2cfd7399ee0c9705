/*
 * Holds three int resource ID constants with consecutive values.
 */
package app.util;

public final class ResourceIds45 {
    public static final int FIRST_ITEM_ID = 2131296256;
    public static final int SECOND_ITEM_ID = 2131296257;
    public static final int THIRD_ITEM_ID = 2131296258;
}
