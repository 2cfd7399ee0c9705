/*
 * Integer constants for numbered icons; the values are consecutive, and none is computed at run
 * time.
 */
package app.util;

public final class IconIds2 {
    /**
     * Each value is 2130837504 plus the word's number minus one; for example, iconEighteen is
     * 2130837504 + 17 = 2130837521.
     */
    public static final int iconEighteen = 2130837521;
    public static final int iconEleven = 2130837514;
    public static final int iconFifteen = 2130837518;
    public static final int iconFourteen = 2130837517;
    public static final int iconNineteen = 2130837522;
    public static final int iconOne = 2130837504;
    public static final int iconSeventeen = 2130837520;
    public static final int iconSixteen = 2130837519;
    public static final int iconTen = 2130837513;
    public static final int iconThirteen = 2130837516;
    public static final int iconThree = 2130837506;
    public static final int iconTwelve = 2130837515;
    public static final int iconTwenty = 2130837523;
    public static final int iconTwentyOne = 2130837524;
    public static final int iconTwo = 2130837505;
}
