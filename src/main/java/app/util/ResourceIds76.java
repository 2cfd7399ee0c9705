/*
 * Holds a single layout resource id as a compile-time constant.
 */
package app.util;

public final class ResourceIds76 {
    public static final int layoutId = 2131427350;
}
