/*
 * Holds two consecutive integer resource identifiers as compile-time constants.
 */
package app.util;

public final class ResourceIds60 {
    public static final int firstResId = 2131034112;
    public static final int secondResId = 2131034113;
}
