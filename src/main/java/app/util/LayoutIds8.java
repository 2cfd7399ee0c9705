/*
 * Groups three fixed int ID constants.
 */
package app.util;

public final class LayoutIds8 {
    public static final int DEFAULT_ID = 2131034118;
    public static final int FIRST_ID = 2131034112;
    public static final int SECOND_ID = 2131034113;
}
