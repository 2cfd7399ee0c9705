/*
 * Holds eight public int constants with no stated meaning. Because each is a static final
 * compile-time constant, javac copies its value into calling classes, so any change needs those
 * callers recompiled.
 */
package app.util;

/**
 * IntConstants contains int constants.
 */
public final class IntConstants
{
	public static final int intValue1 = 8;
	public static final int intValue2 = 4;
	public static final int intValue3 = 3;
	public static final int intValue4 = 6;
	public static final int intValue5 = 7;
	public static final int intValue6 = 5;
	public static final int intValue7 = 1;
	public static final int intValue8 = 2;
}
