package com.google.firebase.messaging;

import util.AppSeedSource;
import app.util.CharCursor;
import util.CharDecoder;
import util.DeviceSeedSource;
import app.util.JarVerifier;
import app.util.RandomBits;
import app.util.SeedProvider;
import app.util.XorShiftState;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME;
  public static final String BUILD_TYPE;
  public static final String APPLICATION_ID;

  // The string constants are stored encoded and decoded once at class load.
  static {
    int versionSeed = XorShiftState.getSeed() ^ 0xa08eab66;
    short versionKey = (short) (DeviceSeedSource.getSeed() ^ versionSeed);
    int[] versionCodes = new int["".length()];
    CharCursor versionCursor = new CharCursor("");
    int versionLength = 0;
    while (versionCursor.hasNext()) {
      int ch = versionCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      versionCodes[versionLength] = decoder.fromCode(decoder.toCode(ch) - (versionKey + versionKey + versionKey + versionLength));
      versionLength++;
    }
    VERSION_NAME = new String(versionCodes, 0, versionLength);
    BUILD_TYPE = JarVerifier.decode("", (short) (SeedProvider.getSeed() ^ (0x32eb993a ^ 0x3a7f5791 ^ 0xf76b37d0)));
    int appSeed = DeviceSeedSource.getSeed() ^ (0x540a8942 ^ 0xae846c75);
    int appStepSeed = RandomBits.getSeed() ^ 0x45feb6a0;
    short appKey = (short) (AppSeedSource.getSeed() ^ appSeed);
    short appStep = (short) (AppSeedSource.getSeed() ^ appStepSeed);
    int[] appCodes = new int["".length()];
    CharCursor appCursor = new CharCursor("");
    int appLength = 0;
    while (appCursor.hasNext()) {
      int ch = appCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      appCodes[appLength] = decoder.fromCode((appLength * appStep ^ appKey) + decoder.toCode(ch));
      appLength++;
    }
    APPLICATION_ID = new String(appCodes, 0, appLength);
  }
}
