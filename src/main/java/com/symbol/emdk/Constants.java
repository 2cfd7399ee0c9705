/*
 * Holds two string constants that the static initializer builds when the class loads, each using
 * keys taken from seed sources.
 */
package com.symbol.emdk;

import app.util.CharCursor;
import util.CharDecoder;
import util.ConfigSeedSource;
import app.util.CryptoUtils;
import app.util.RandomBits;
import app.util.SeedProvider;
import app.util.XorShiftState;

public class Constants {
  public static final String PARAM_BUNDLE;
  
  public static final String ERROR_CODE;

  static {
    int bundleSeed = RandomBits.getSeed() ^ (0x65fecf6c ^ 0x20005cf6);
    short bundleKey = (short) (SeedProvider.getSeed() ^ bundleSeed);
    int[] bundleCodes = new int["".length()];
    CharCursor bundleCursor = new CharCursor("");
    int bundleLength = 0;
    while (bundleCursor.hasNext()) {
      int ch = bundleCursor.next();
      CharDecoder decoder = CharDecoder.of(ch);
      // This adds key plus position to each code instead of subtracting it, so position 2 gets key
      // + 2 added.
      bundleCodes[bundleLength] = decoder.fromCode(bundleKey + bundleLength + decoder.toCode(ch));
      bundleLength++;
    }
    PARAM_BUNDLE = new String(bundleCodes, 0, bundleLength);
    int errorSeed = XorShiftState.getSeed() ^ 0x5f71720e;
    // Both keys start from the ConfigSeedSource seed; the second one also mixes in the
    // XorShiftState seed through errorSeed.
    ERROR_CODE = CryptoUtils.decodeWithKey("", (short) (ConfigSeedSource.getSeed() ^ (0x1e5b4f56 ^ 0xe1a4a3b3)), (short) (ConfigSeedSource.getSeed() ^ errorSeed));
  }
}
