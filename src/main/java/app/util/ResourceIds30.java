/*
 * Holds integer constants whose values equal the digits in their names.
 */
package app.util;

public final class ResourceIds30 {
    public static final int RES_2131427328 = 2131427328;
    public static final int RES_2131427329 = 2131427329;
    public static final int RES_2131427330;
    public static final int RES_2131427331 = 2131427331;
    public static final int RES_2131427332 = 2131427332;
    public static final int RES_2131427333 = 2131427333;
    public static final int RES_2131427334 = 2131427334;
    public static final int RES_2131427335 = 2131427335;
    public static final int RES_2131427338 = 2131427338;
    public static final int RES_2131427339 = 2131427339;
    public static final int RES_2131427340 = 2131427340;
    public static final int RES_2131427341 = 2131427341;
    public static final int RES_2131427342 = 2131427342;
    public static final int RES_2131427343 = 2131427343;
    public static final int RES_2131427344;
    public static final int RES_2131427345 = 2131427345;
    public static final int RES_2131427346 = 2131427346;
    public static final int RES_2131427347 = 2131427347;
    public static final int RES_2131427348 = 2131427348;
    public static final int RES_2131427349 = 2131427349;
    public static final int RES_2131427350 = 2131427350;

    static {
        // These two fields are blank finals set in the static initializer, so unlike the others
        // they are not compile-time constants: code elsewhere reads them at runtime instead of
        // inlining the literal, and they cannot serve as switch case labels.
        RES_2131427330 = 2131427330;
        RES_2131427344 = 2131427344;
    }
}
