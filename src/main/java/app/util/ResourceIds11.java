/*
 * Android resource id constants. The two fields assigned in the static block are not compile-time
 * constants, so javac reads them at run time instead of inlining their values into callers.
 */
package app.util;

public final class ResourceIds11 {
    public static final int resourceIdKr;
    public static final int resourceIdLr = 2131558560;
    public static final int resourceIdLowerLr = 2131558450;
    public static final int resourceIdQr = 2131558553;
    public static final int resourceIdVr = 2131558565;
    public static final int resourceIdVr2 = 2131558552;
    public static final int resourceIdXr = 2131558566;
    public static final int resourceIdXrLower;
    public static final int resourceIdZr = 2131558561;

    static {
        resourceIdKr = 2131558616;
        resourceIdXrLower = 2131558617;
    }
}
