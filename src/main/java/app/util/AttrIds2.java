/*
 * Holds a table of 23 integer ids together with named index constants 0 through 22, one for each
 * position in that table, so callers read an entry as attrIdList[ATTR_INDEX_n]. Nothing here
 * computes anything; the class only ties names to positions.
 */
package app.util;

public final class AttrIds2 {
    /**
     * The constants are declared out of numeric order, but each value always equals its own
     * suffix.
     */
    public static final int ATTR_INDEX_17 = 17;
    public static final int ATTR_INDEX_20 = 20;
    public static final int ATTR_INDEX_21 = 21;
    public static final int ATTR_INDEX_8 = 8;
    public static final int ATTR_INDEX_4 = 4;
    public static final int ATTR_INDEX_14 = 14;
    public static final int ATTR_INDEX_16 = 16;
    public static final int ATTR_INDEX_3 = 3;
    public static final int ATTR_INDEX_13 = 13;
    public static final int ATTR_INDEX_19 = 19;
    public static final int ATTR_INDEX_6 = 6;
    public static final int ATTR_INDEX_0 = 0;
    public static final int ATTR_INDEX_7 = 7;
    public static final int ATTR_INDEX_5 = 5;
    public static final int ATTR_INDEX_22 = 22;
    public static final int ATTR_INDEX_12 = 12;
    public static final int ATTR_INDEX_1 = 1;
    public static final int ATTR_INDEX_18 = 18;
    public static final int ATTR_INDEX_11 = 11;
    public static final int ATTR_INDEX_15 = 15;
    public static final int ATTR_INDEX_2 = 2;
    public static final int ATTR_INDEX_9 = 9;
    public static final int ATTR_INDEX_10 = 10;

    /**
     * Positions matter because every ATTR_INDEX_n constant points at slot n. Inserting or removing
     * an entry shifts every later lookup. The values are ascending; for example, ATTR_INDEX_7
     * selects 2130968936, the first entry after the jump from 2130968640.
     */
    public static final int[] attrIdList = {
            2130968634,
            2130968635,
            2130968636,
            2130968637,
            2130968638,
            2130968639,
            2130968640,
            2130968936,
            2130968937,
            2130968938,
            2130968939,
            2130968940,
            2130968941,
            2130968942,
            2130968977,
            2130968978,
            2130968979,
            2130968980,
            2130968981,
            2130968983,
            2130968984,
            2130968985,
            2130969147
    };
}
