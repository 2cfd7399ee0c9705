/*
 * Holds twelve int constants named as icon resource ids; as static final primitives, their values
 * are inlined at compile time into any code that reads them.
 */
package app.util;

public final class ResourceIds72 {
    public static final int iconRes148 = 2131231048;
    public static final int iconRes144 = 2131231044;
    public static final int iconRes143 = 2131231043;
    public static final int iconRes146 = 2131231046;
    public static final int iconRes147 = 2131231047;
    public static final int iconRes145 = 2131231045;
    public static final int iconRes14d = 2131231053;
    public static final int iconRes141 = 2131231041;
    public static final int iconRes14b = 2131231051;
    public static final int iconRes142 = 2131231042;
    public static final int iconRes149 = 2131231049;
    public static final int iconRes14a = 2131231050;
}
