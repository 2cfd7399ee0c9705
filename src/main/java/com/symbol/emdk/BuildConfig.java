package com.symbol.emdk;

import app.util.ApkPathResolver;
import app.util.CharCursor;
import util.CharDecoder;
import app.util.SeedProvider;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  
  public static final String LIBRARY_PACKAGE_NAME;
  
  public static final String BUILD_TYPE;

  static {
    LIBRARY_PACKAGE_NAME = ApkPathResolver.decode("", (short) (SeedProvider.getSeed() ^ (0x10b97ba4 ^ 0x87b288d ^ 0xe73d8c18)));
    short buildKey = (short) (SeedProvider.getSeed() ^ (0x27534cb1 ^ 0xd8acf9b6));
    int[] buildCodes = new int["".length()];
    CharCursor buildCursor = new CharCursor("");
    int buildLength = 0;
    while (buildCursor.hasNext()) {
      int ch = buildCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      buildCodes[buildLength] = decoder.fromCode(decoder.toCode(ch) - (buildKey + buildLength));
      buildLength++;
    }
    BUILD_TYPE = new String(buildCodes, 0, buildLength);
  }
}
