/*
 * Holds integer drawable resource IDs as compile-time constants, with each name's suffix matching
 * the low digits of its value.
 */
package app.util;

/**
 * Resource ID constants.
 */
public final class DrawableResIds {
  /**
   * Each value is 0x7f020000 plus the suffix minus 504; for example, DRAWABLE_513 = 0x7f020009,
   * and suffixes 507 through 512 are absent.
   */
  public static final int DRAWABLE_504 = 2130837504;
  public static final int DRAWABLE_505 = 2130837505;
  public static final int DRAWABLE_506 = 2130837506;
  public static final int DRAWABLE_513 = 2130837513;
  public static final int DRAWABLE_514 = 2130837514;
  public static final int DRAWABLE_515 = 2130837515;
  public static final int DRAWABLE_516 = 2130837516;
  public static final int DRAWABLE_517 = 2130837517;
  public static final int DRAWABLE_518 = 2130837518;
  public static final int DRAWABLE_519 = 2130837519;
  public static final int DRAWABLE_520 = 2130837520;
  public static final int DRAWABLE_521 = 2130837521;
  public static final int DRAWABLE_522 = 2130837522;
  public static final int DRAWABLE_523 = 2130837523;
  public static final int DRAWABLE_524 = 2130837524;
}
