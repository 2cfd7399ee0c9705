/*
 * Holds constant defaults; KEY and LABEL are computed from runtime seeds when the class loads, so
 * unlike the other fields they are not compile-time constants.
 */
package app.util;

public final class Defaults3 {

  public static final String NAME = "";
  public static final boolean ENABLED = false;

  public static final int NONE = -1;
  public static final String VALUE = "";

  public static final String KEY =KeyNameLookupD.decodeString("",(short)(Ax.getSeedInt()^(0x4ceb208c^0x3ecf477b^0x8ddb991b)),(short)(Ax.getSeedInt()^(0xa5966e9^0x7d7f5004^0x88d9a373)));

  public static final String LABEL;

  static {
    int seedMask = RuntimeSeedSource.getSeed() ^ (0x5e1af32a ^ 0x16bfaac);
    LABEL = LegacyUtils.decodeStringShift("", (short) (BuildSeedSource.nextInt() ^ seedMask));
  }

}
