/*
 * Turns scanned text into a ParseResult or null. Text starting with either of two built marker
 * strings loses its first four characters and is trimmed. Other text is trimmed and accepted whole
 * only if it contains no disallowed substring, begins with a match of one of two prefix patterns,
 * fully matches VALID_PATTERN and holds no EXCLUDE_PATTERN match. The four patterns are compiled
 * once at class load and shared by every parse.
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternParser extends BaseParser {

  public static final Pattern VALID_PATTERN;
  public static final Pattern EXCLUDE_PATTERN;
  public static final Pattern PREFIX_PATTERN;
  public static final Pattern ALT_PREFIX_PATTERN;

  static {
      // A pattern that fails to compile here throws during static initialization, so the class
      // fails to load.
      VALID_PATTERN = Pattern.compile(ApkPathResolver.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffffea99)));

      short seed = (short) (KeyProviderE.getKey() ^ 0x4437);
      int[] iArr = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
          int ch = cursor.nextChar();
          Utf8Category category = Utf8Category.kindOf(ch);
          int encodeValue = category.encodeValue(ch);
          iArr[i] = category.decodeValue(encodeValue - (seed + i));
          i++;
      }
      EXCLUDE_PATTERN = Pattern.compile(new String(iArr, 0, i));
      PREFIX_PATTERN = Pattern.compile(StringDecoderC.decodeShifted("", (short) (MersenneTwister.getSeedInt() ^ 0xffff9d34), (short) (MersenneTwister.getSeedInt() ^ 0xffffc5f7)));
      ALT_PREFIX_PATTERN = Pattern.compile(CryptoUtils.decodeString("", (short) (KeyProviderC.getKey() ^ 0xfffffb17), (short) (KeyProviderC.getKey() ^ 0xffffd130)));
  }

  @Override
  public ParseResult parse(ScanResult rawResult) {

    String text = BaseParser.textOf(rawResult);
    short seed = (short) (XorShiftState.seedValue() ^ 0xffff9d70);
    short step = (short) (XorShiftState.seedValue() ^ 0xffffff8a);
    int[] iArr2 = new int["".length()];
    CharCursor cursor2 = new CharCursor("");
    int i2 = 0;
    while (cursor2.hasNext()) {
      int ch2 = cursor2.nextChar();
      Utf8Category category2 = Utf8Category.kindOf(ch2);
      int encodeValue2 = category2.encodeValue(ch2);
      short[] sArr = ShortTable.table;
      int i3 = (i2 * step) + seed;
      iArr2[i2] = category2.decodeValue(encodeValue2 - (sArr[i2 % sArr.length] ^ i3));
      i2++;
    }
    // The second marker is built and tested only if the first does not start the text; the
    // fallback runs only when neither matches.
    if (!text.startsWith(new String(iArr2, 0, i2))) {
      short altSeed = (short) (SeededRandom.nextInt() ^ 0xffff8491);
      int[] iArr3 = new int["".length()];
      CharCursor cursor3 = new CharCursor("");
      int j = 0;
      while (cursor3.hasNext()) {
        int ch3 = cursor3.nextChar();
        Utf8Category category3 = Utf8Category.kindOf(ch3);
        iArr3[j] = category3.decodeValue(category3.encodeValue(ch3) - (altSeed ^ j));
        j++;
      }
      if (!text.startsWith(new String(iArr3, 0, j))) {
        // Trimming first keeps leading whitespace from defeating the start-at-zero prefix checks.
        text = text.trim();
        if (matchesPrefixPattern(text) && !isExcluded(text)) {
          return new ParseResult(text, null);
        }
        // Null tells the caller the text is not in this format.
        return null;
      }
    }
    // Either marker leads here; the first four characters are dropped and the rest is trimmed.
    return new ParseResult(text.substring(4).trim(), null);
  }

  public static boolean isExcluded(String candidate) {
    // matches() needs the whole candidate to fit VALID_PATTERN, while find() rejects an
    // EXCLUDE_PATTERN hit anywhere in it.
    return !VALID_PATTERN.matcher(candidate).matches() || EXCLUDE_PATTERN.matcher(candidate).find();
  }

  public static boolean matchesPrefixPattern(String candidate) {
    short seed = (short) (XorShiftState.seedValue() ^ 0xffffa653);
    short shift = (short) (XorShiftState.seedValue() ^ 0xffffbc30);
    int[] iArr = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(ch);
      int encodeValue = category.encodeValue(ch);
      int i2 = seed + i;
      iArr[i] = category.decodeValue(encodeValue - i2 - shift);
      i++;
    }
    // Any occurrence of the built substring rejects the candidate before the patterns are tried.
    if (candidate.contains(new String(iArr, 0, i))) {
      return false;
    }
    Matcher prefixMatcher = PREFIX_PATTERN.matcher(candidate);
    // find() plus start() == 0 needs a match beginning at index 0, though it may end anywhere;
    // ALT_PREFIX_PATTERN is tried only when this fails.
    if (prefixMatcher.find() && prefixMatcher.start() == 0) {
      return true;
    }
    Matcher altPrefixMatcher = ALT_PREFIX_PATTERN.matcher(candidate);
    return altPrefixMatcher.find() && altPrefixMatcher.start() == 0;
  }
}
