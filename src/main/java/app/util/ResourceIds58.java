/*
 * Holds int constants used as Android resource ids. Java inlines static final int constants into
 * the classes that read them, so a changed value only reaches those classes once they are
 * recompiled.
 */
package app.util;

/**
 * Resource IDs.
 */
public final class ResourceIds58 {
  public static final int resourceId7f12001d = 2131886109;
  public static final int resourceId7f120020 = 2131886112;
  public static final int resourceId7f120021 = 2131886113;
  /**
   * Field order is not numeric order. This value and the one at 2131886810 lie well above the
   * rest, which form the unbroken run 2131886093 through 2131886119 with each number appearing
   * once.
   */
  public static final int resourceId7f120308 = 2131886856;
  public static final int resourceId7f120024 = 2131886116;
  public static final int resourceId7f120014 = 2131886100;
  public static final int resourceId7f120010 = 2131886096;
  public static final int resourceId7f12001a = 2131886106;
  public static final int resourceId7f12001c = 2131886108;
  public static final int resourceId7f12000f = 2131886095;
  public static final int resourceId7f120019 = 2131886105;
  public static final int resourceId7f12001f = 2131886111;
  public static final int resourceId7f120012 = 2131886098;
  public static final int resourceId7f120023 = 2131886115;
  public static final int resourceId7f120013 = 2131886099;
  public static final int resourceId7f120011 = 2131886097;
  public static final int resourceId7f120022 = 2131886114;
  public static final int resourceId7f1202da = 2131886810;
  public static final int resourceId7f120026 = 2131886118;
  public static final int resourceId7f120018 = 2131886104;
  public static final int resourceId7f12000d = 2131886093;
  public static final int resourceId7f12001e = 2131886110;
  public static final int resourceId7f120027 = 2131886119;
  public static final int resourceId7f120017 = 2131886103;
  public static final int resourceId7f12001b = 2131886107;
  public static final int resourceId7f12000e = 2131886094;
  public static final int resourceId7f120025 = 2131886117;
  public static final int resourceId7f120015 = 2131886101;
  public static final int resourceId7f120016 = 2131886102;
}
