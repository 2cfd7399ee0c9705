/*
 * Holds named int constants whose names repeat their own values, with no other members or logic.
 */
package app.util;

/**
 * The 34 values form one unbroken run from 2130771968 to 2130772001 with no duplicates, declared
 * out of numeric order. A new entry needs a name and value not already used.
 */
public final class ResourceIds39 {
    /**
     * Being static final ints set from literals, these are compile-time constants that javac
     * copies into each class using them. A changed value takes effect there only after those
     * classes are recompiled.
     */
    public static final int resId2130771984 = 2130771984;
    public static final int resId2130771987 = 2130771987;
    public static final int resId2130771988 = 2130771988;
    public static final int resId2130771996 = 2130771996;
    public static final int resId2130771991 = 2130771991;
    public static final int resId2130771975 = 2130771975;
    public static final int resId2130771971 = 2130771971;
    public static final int resId2130771981 = 2130771981;
    public static final int resId2130771983 = 2130771983;
    public static final int resId2130771970 = 2130771970;
    public static final int resId2130771980 = 2130771980;
    public static final int resId2130771986 = 2130771986;
    public static final int resId2130771973 = 2130771973;
    public static final int resId2130771990 = 2130771990;
    public static final int resId2130771974 = 2130771974;
    public static final int resId2130771972 = 2130771972;
    public static final int resId2130771989 = 2130771989;
    public static final int resId2130771995 = 2130771995;
    public static final int resId2130771993 = 2130771993;
    public static final int resId2130771997 = 2130771997;
    public static final int resId2130771998 = 2130771998;
    public static final int resId2130771979 = 2130771979;
    public static final int resId2130771968 = 2130771968;
    public static final int resId2130772000 = 2130772000;
    public static final int resId2130771985 = 2130771985;
    public static final int resId2130771994 = 2130771994;
    public static final int resId2130771978 = 2130771978;
    public static final int resId2130772001 = 2130772001;
    public static final int resId2130771999 = 2130771999;
    public static final int resId2130771982 = 2130771982;
    public static final int resId2130771969 = 2130771969;
    public static final int resId2130771992 = 2130771992;
    public static final int resId2130771976 = 2130771976;
    public static final int resId2130771977 = 2130771977;
}
