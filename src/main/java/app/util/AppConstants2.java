/*
 * Compile-time constants; javac inlines them into callers, so changing any value requires
 * recompiling every class that uses it.
 */
package app.util;

/**
 * Build-wide constant values.
 */
public final class AppConstants2 {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;

    public static final String textOne = "";

    public static final String textTwo = "";

    public static final String textThree = "";
}
