/*
 * Holds int identifiers as compile-time constants, which reading classes inline at compile time.
 */
package app.util;

public final class IconIds {

	/**
	 * Each value is a literal on a static final int, so changing one means recompiling every class
	 * that reads it. The values do not follow the letter order of the names.
	 */
	public static final int iconA = 0x7f07017f;
	public static final int iconB = 0x7f070182;
	public static final int iconC = 0x7f070183;
	public static final int iconD = 0x7f0701be;
	public static final int iconE = 0x7f070186;
	public static final int iconF = 0x7f0700a9;
	public static final int iconG = 0x7f070061;
	public static final int iconH = 0x7f07017c;
	public static final int iconI = 0x7f07017e;
	public static final int iconJ = 0x7f070060;
	public static final int iconK = 0x7f0700c4;
	public static final int iconL = 0x7f070181;
	public static final int iconM = 0x7f070063;
	public static final int iconN = 0x7f070185;
	public static final int iconO = 0x7f070064;
	public static final int iconP = 0x7f070062;
	public static final int iconQ = 0x7f070184;
	public static final int iconR = 0x7f07018a;
	public static final int iconS = 0x7f070188;
	public static final int iconT = 0x7f0701bf;
	public static final int iconU = 0x7f0701c0;
	public static final int iconV = 0x7f0700c3;
	public static final int iconW = 0x7f07005e;
	public static final int iconX = 0x7f070180;
	public static final int iconY = 0x7f070189;
	public static final int iconZ = 0x7f0700c2;
	public static final int iconAa = 0x7f0701c1;
	public static final int iconAb = 0x7f07017d;
	public static final int iconAc = 0x7f07005f;
	public static final int iconAd = 0x7f070187;
	public static final int iconAe = 0x7f0700aa;
	public static final int iconAf = 0x7f0700ab;
}
