/*
 * Holds six message strings computed once at class load and formats localized messages from a
 * ResourceBundle named after this class. Each getMessage variant wraps its arguments in an array
 * and passes them to getMessageWith4Args. That method looks the key up in the bundle and fills in
 * the arguments with MessageFormat.
 */
package app.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class Messages2 {

  public static final String messageA;
  public static final String messageB;
  public static final String messageC;
  public static final String messageD;
  public static final String messageE;
  public static final String messageF;

  static {
    // Each field comes from a literal and seeds made by XORing key values with constants.
    // messageA, messageC and messageD are shifted here code point by code point, while messageB,
    // messageE and messageF go through helper routines.
    int firstMask = KeyMask.value() ^ (0x2e298dc4 ^ 0x2b589a52);
    short firstSeed = (short) (KeyFactor.value() ^ (0x74039622 ^ 0x4fa8ef28 ^ 0x3bab3b3d));
    short firstStep = (short) (KeyFactor.value() ^ firstMask);
    int[] firstCodes = new int["".length()];
    CodePointCursor firstCursor = new CodePointCursor("");
    int firstIndex = 0;
    while (firstCursor.hasNext()) {
      int ch = firstCursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      // * binds tighter than ^, so the offset is (index * step) XOR seed, and it is added to the
      // decoded code point.
      firstCodes[firstIndex] = codec.encode((firstIndex * firstStep ^ firstSeed) + codec.decode(ch));
      firstIndex++;
    }
    messageA = new String(firstCodes, 0, firstIndex);
    int secondMask = KeyShift.value() ^ (0x24736358 ^ 0x84fdb4e9);
    messageB = StringRestorer.restore("",
        (short) (KeyFactor.value() ^ secondMask),
        (short) (KeyFactor.value() ^ (0x2d14f393 ^ 0x5dd8cda6 ^ 0x70cc00ad)));
    int thirdMask = KeyMask.value() ^ (0x6cf9a8d6 ^ 0x69889166);
    short thirdSeed = (short) (KeyMask.value() ^ thirdMask);
    short thirdStep = (short) (KeyMask.value() ^ (0x1ea4efe5 ^ 0x10fe2a6b ^ 0xe5afa61));
    int[] thirdCodes = new int["".length()];
    CodePointCursor thirdCursor = new CodePointCursor("");
    int thirdIndex = 0;
    while (thirdCursor.hasNext()) {
      int ch = thirdCursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      // Subtracts seed plus index, then step, from each decoded code point.
      thirdCodes[thirdIndex] = codec.encode(codec.decode(ch) - (thirdSeed + thirdIndex) - thirdStep);
      thirdIndex++;
    }
    messageC = new String(thirdCodes, 0, thirdIndex);
    int fourthMask = KeyBase.value() ^ 0xef72110b;
    short fourthSeed = (short) (KeyShift.value() ^ fourthMask);
    short fourthStep = (short) (KeyShift.value() ^ (0x404d4767 ^ 0x21cc4b42 ^ 0x9e7ed484));
    int[] fourthCodes = new int["".length()];
    CodePointCursor fourthCursor = new CodePointCursor("");
    int fourthIndex = 0;
    while (fourthCursor.hasNext()) {
      int ch = fourthCursor.next();
      GlyphCodec codec = GlyphCodec.of(ch);
      int decoded = codec.decode(ch);
      short[] keys = KeyTable.values;
      fourthCodes[fourthIndex] =
          codec.encode(decoded - (keys[fourthIndex % keys.length] ^ fourthIndex * fourthStep + fourthSeed));
      fourthIndex++;
    }
    messageD = new String(fourthCodes, 0, fourthIndex);
    messageE = StringRecoder.recode("", (short) (KeySource.value() ^ (0xb482f59 ^ 0xf4b78ccd)));
    int sixthMask = KeyFactor.value() ^ 0x45fe9adc;
    messageF = StringRestorer.restoreMixed("",
        (short) (KeySource.value() ^ (0x662de132 ^ 0x60d089f ^ 0x9fdf1603)),
        (short) (KeySource.value() ^ sixthMask));
  }

  public static String getMessage(String pattern) {
    // Passes a null argument array, so no arguments are substituted into the pattern.
    return getMessageWith4Args(pattern, null);
  }

  public static String getMessageWithArg(String pattern, Object arg1) {
    return getMessageWith4Args(pattern, new Object[] {arg1});
  }

  public static String getMessageWith2Args(String pattern, Object arg1, Object arg2) {
    return getMessageWith4Args(pattern, new Object[] {arg1, arg2});
  }

  public static String getMessageWith3Args(String pattern, Object arg1, Object arg2, Object arg3) {
    return getMessageWith4Args(pattern, new Object[] {arg1, arg2, arg3});
  }

  /**
   * The first parameter is a bundle key. getBundle uses the default locale and throws
   * MissingResourceException if the bundle or key is absent. Example: a key mapped to "{0} of {1}"
   * with params [3, 5] yields "3 of 5".
   */
  public static String getMessageWith4Args(String key, Object[] params) {
    return MessageFormat.format(
        ResourceBundle.getBundle(Messages2.class.getName()).getString(key), params);
  }
}
