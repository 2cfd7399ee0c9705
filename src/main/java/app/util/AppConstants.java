package app.util;

public final class AppConstants {

  public static final String NAME;

  public static final String KEY;

  public static final boolean DEBUG_ENABLED = false;

  // Both strings are stored encoded and decoded when the class loads.
  static {
    int nameKey = KeyProviderE.key() ^ 0xfa8ec5cd;
    NAME = SingleKeyDecoder.decodeWithTable("", (short) (OffsetKeySource.getSeedInt() ^ nameKey));
    int keyKey = SeedKeySource.getSeed() ^ 0xa08ef9db;
    KEY = ProvisionDrainer.updateStringWithSeed("", (short) (KeyProviderE.key() ^ keyKey));
  }
}
