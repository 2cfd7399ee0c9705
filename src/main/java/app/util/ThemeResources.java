/*
 * Holds five static final int constants; as compile-time constants, they are inlined into any code
 * that reads them.
 */
package app.util;

public final class ThemeResources {
    public static final int resIdlr = 2131427328;
    public static final int resIdvr = 2131427329;
    public static final int resIdQr = 2131427332;
    public static final int resIdLr = 2131427333;
    public static final int resIdZr = 2131427350;
}
