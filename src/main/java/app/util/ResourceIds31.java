/*
 * Holds a single Android resource id constant, which is assigned in a static initializer.
 */
package app.util;

public final class ResourceIds31 {
    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131755009;
    }
}
