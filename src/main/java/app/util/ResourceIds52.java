/*
 * Lists 39 Android resource ids as compile-time int constants. Each name spells its value in
 * hexadecimal, for example 2131558416 is 0x7F0D0010. In the standard 0xPPTTEEEE layout, the top
 * byte 0x7F is the application package, 0x0D is the resource type index and the low 16 bits are
 * the entry index.
 */
package app.util;

/**
 * Resource id constants.
 */
public final class ResourceIds52 {
  /**
   * These are static final ints with constant values, so the compiler copies them into every class
   * that uses them. After changing one, recompile every user, or those classes keep the old
   * number.
   */
  public static final int RES_7F0D0010 = 2131558416;
  public static final int RES_7F0D00C6 = 2131558598;
  public static final int RES_7F0D0013 = 2131558419;
  public static final int RES_7F0D0014 = 2131558420;
  public static final int RES_7F0D0032 = 2131558450;
  public static final int RES_7F0D0017 = 2131558423;
  public static final int RES_7F0D0007 = 2131558407;
  public static final int RES_7F0D0003 = 2131558403;
  public static final int RES_7F0D000D = 2131558413;
  public static final int RES_7F0D00A6 = 2131558566;
  public static final int RES_7F0D000F = 2131558415;
  public static final int RES_7F0D0002 = 2131558402;
  public static final int RES_7F0D00C1 = 2131558593;
  public static final int RES_7F0D00BF = 2131558591;
  public static final int RES_7F0D000C = 2131558412;
  public static final int RES_7F0D0012 = 2131558418;
  public static final int RES_7F0D0005 = 2131558405;
  public static final int RES_7F0D0016 = 2131558422;
  public static final int RES_7F0D0006 = 2131558406;
  public static final int RES_7F0D0004 = 2131558404;
  public static final int RES_7F0D0015 = 2131558421;
  public static final int RES_7F0D001B = 2131558427;
  public static final int RES_7F0D0019 = 2131558425;
  public static final int RES_7F0D0098 = 2131558552;
  public static final int RES_7F0D0099 = 2131558553;
  public static final int RES_7F0D000B = 2131558411;
  public static final int RES_7F0D0000 = 2131558400;
  public static final int RES_7F0D00A1 = 2131558561;
  public static final int RES_7F0D0011 = 2131558417;
  public static final int RES_7F0D001A = 2131558426;
  public static final int RES_7F0D000A = 2131558410;
  public static final int RES_7F0D00A5 = 2131558565;
  public static final int RES_7F0D00A0 = 2131558560;
  public static final int RES_7F0D000E = 2131558414;
  public static final int RES_7F0D0001 = 2131558401;
  public static final int RES_7F0D00C0 = 2131558592;
  public static final int RES_7F0D0018 = 2131558424;
  public static final int RES_7F0D0008 = 2131558408;
  /**
   * All 39 values are distinct. Entries 0x00 through 0x1B are all present, and the other eleven
   * range up to 0xC6 with gaps.
   */
  public static final int RES_7F0D0009 = 2131558409;
}
