/*
 * Parses a Code 39 scan result as a vehicle identification number. The text is cleaned with one
 * pattern, checked against another, and verified with a weighted check-digit sum. It is then cut
 * at fixed positions into the manufacturer identifier, descriptor, model year, plant and serial,
 * and a region is looked up from the first two characters. Both patterns are compiled once when
 * the class loads. A wrong format, a failed match, a bad checksum or an IllegalArgumentException
 * from a helper all give null.
 */
package app.util;

import java.util.regex.Pattern;

public final class VinDecoder extends BaseParser {

  /**
   * Compiled from code points rebuilt in the static block below. Both fields are then fixed for
   * the life of the class.
   */
  public static final Pattern stripPattern;
  public static final Pattern validPattern;

  static {
    short stripKey = (short) (PatternKey.value() ^ 0x53c7);
    int[] stripCodes = new int["".length()];
    CodePointCursor stripCursor = new CodePointCursor("");
    int stripCount = 0;
    while (stripCursor.hasNext()) {
      int code = stripCursor.next();
      GlyphCodec codec = GlyphCodec.of(code);
      stripCodes[stripCount] =
          codec.fromOrdinal(codec.toOrdinal(code) - (stripKey + stripKey + stripKey + stripCount));
      stripCount++;
    }
    stripPattern = Pattern.compile(new String(stripCodes, 0, stripCount));
    short validKey = (short) (ShiftKey.value() ^ 0xffff9347);
    int[] validCodes = new int["".length()];
    CodePointCursor validCursor = new CodePointCursor("");
    int validCount = 0;
    while (validCursor.hasNext()) {
      int code = validCursor.next();
      GlyphCodec codec = GlyphCodec.of(code);
      // Here the shift is only validKey plus the index.
      validCodes[validCount] = codec.fromOrdinal(codec.toOrdinal(code) - (validKey + validCount));
      validCount++;
    }
    validPattern = Pattern.compile(new String(validCodes, 0, validCount));
  }

  @Override
  public TokenRecord parse(ScanResult result) {
    // Only CODE_39 results are parsed. Results in any other format return null at once.
    if (result.getFormat() != CodeFormat.CODE_39) {
      return null;
    }
    String rawText = result.getText();
    // Every match of stripPattern is deleted before trimming. The whole remainder must then match
    // validPattern.
    String vin = stripPattern.matcher(rawText).replaceAll("").trim();
    if (!validPattern.matcher(vin).matches()) {
      return null;
    }
    try {
      // The check sits inside the try because transliterate throws for characters outside A-Z and
      // 0-9, and positionWeight throws for positions past 17. Text longer than 17 characters
      // therefore ends as null here.
      if (!isValidChecksum(vin)) {
        return null;
      }

      // Indexes are zero-based. Indexes 0-2 are the manufacturer identifier, 3-8 the descriptor
      // section including the check digit at 8, and 9-16 the indicator section.
      String worldManuId = vin.substring(0, 3);
      String vehicleIdSection = vin.substring(3, 9);
      String vehicleIndicatorSection = vin.substring(9, 17);
      String region = manufacturerCode(worldManuId);
      // Indexes 3-7 only, the descriptor section without the check digit at index 8.
      String vehicleDescriptor = vin.substring(3, 8);
      // Index 9 holds the model-year code and index 10 the plant code. The serial runs from index
      // 11 to the end.
      char modelYearChar = vin.charAt(9);
      char plantChar = vin.charAt(10);
      String serialNumber = vin.substring(11);

      // modelYearOf is evaluated while the arguments are built, so an unknown year code throws
      // IllegalArgumentException, which the catch below turns into null.
      return new TokenRecord(vin,
                              worldManuId,
                              vehicleIdSection,
                              vehicleIndicatorSection,
                              region,
                              vehicleDescriptor,
                              modelYearOf(modelYearChar),
                              plantChar,
                              serialNumber);
    } catch (IllegalArgumentException iae) {
      return null;
    }
  }

  /**
   * Adds, for each character, its transliterated value times the weight of its 1-based position.
   * The sum mod 11 is then compared with the character at index 8. For example, a sum of 353 gives
   * 353 % 11 = 1, so index 8 must be '1', and a remainder of 10 requires 'X'.
   */
  public static boolean isValidChecksum(CharSequence vinStr) {
    int sum = 0;
    for (int i = 0; i < vinStr.length(); ) {
      // The index is incremented inside the call. charAt reads the old zero-based index and
      // positionWeight receives the 1-based position.
      sum += transliterate(vinStr.charAt(i)) * positionWeight(++i);
    }
    // Position 9 has weight 0, so the check digit at index 8 never affects the sum it is checked
    // against.
    return vinStr.charAt(8) == checkDigitChar(sum % 11);
  }

  /**
   * Maps characters to digits in three letter runs: A-I to 1-9, J-R to 1-9 and S-Z to 2-9. Digits
   * map to themselves. For example, 'K' gives 2 and 'S' gives 2. Lowercase letters and all other
   * characters throw.
   */
  public static int transliterate(char c) {
    if (c >= 'A' && c <= 'I') {
      return (c - 'A') + 1;
    } else if (c >= 'J' && c <= 'R') {
      return (c - 'J') + 1;
    } else if (c >= 'S' && c <= 'Z') {
      return (c - 'S') + 2;
    } else if (c >= '0' && c <= '9') {
      return c - '0';
    } else {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Takes a 1-based position. Positions 1-7 give weights 8 down to 2, position 8 gives 10,
   * position 9 gives 0, and positions 10-17 give 9 down to 2. For example, position 10 gives 19 -
   * 10 = 9. Position 0 and anything above 17 throw.
   */
  public static int positionWeight(int pos) {
    if (pos > 0 && pos <= 7) {
      return 9 - pos;
    } else if (pos == 8) {
      return 10;
    } else if (pos == 9) {
      return 0;
    } else if (pos >= 10 && pos <= 17) {
      return 19 - pos;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Maps a remainder from 0 to 9 to its digit character and 10 to 'X'. Larger values throw.
   * isValidChecksum always passes a value from 0 to 10.
   */
  public static char checkDigitChar(int d) {
    if (d < 10) {
      return (char) ('0' + d);
    } else if (d == 10) {
      return 'X';
    } else {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Letters E-H give 1984-1987, J-N give 1988-1992, P gives 1993, R-T give 1994-1996 and V-Y give
   * 1997-2000. Digits 1-9 give 2001-2009 and A-D give 2010-2013. For example, 'K' gives 1 + 1988 =
   * 1989. Letters outside these runs, such as I, O, Q, U and Z, and the digit 0 all throw.
   */
  public static int modelYearOf(char modelYearChar) {
    if (modelYearChar >= 'E' && modelYearChar <= 'H') {
      return (modelYearChar - 'E') + 1984;
    } else if (modelYearChar >= 'J' && modelYearChar <= 'N') {
      return (modelYearChar - 'J') + 1988;
    } else if (modelYearChar == 'P') {
      return 1993;
    } else if (modelYearChar >= 'R' && modelYearChar <= 'T') {
      return (modelYearChar - 'R') + 1994;
    } else if (modelYearChar >= 'V' && modelYearChar <= 'Y') {
      return (modelYearChar - 'V') + 1997;
    } else if (modelYearChar >= '1' && modelYearChar <= '9') {
      return (modelYearChar - '1') + 2001;
    } else if (modelYearChar >= 'A' && modelYearChar <= 'D') {
      return (modelYearChar - 'A') + 2010;
    } else {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Chooses a region string from the first two characters of the manufacturer identifier. wmi
   * needs at least two characters. Each branch rebuilds its own string from code points with its
   * own key formula or decoder helper. The result is null when no case and range fits.
   */
  public static String manufacturerCode(CharSequence wmi) {
    char firstChar = wmi.charAt(0);
    char maybeA = wmi.charAt(1);
    // Region name shared by several prefixes; decoded for every prefix except '9'
    String sharedRegion = null;
    // sharedRegion is rebuilt before the switch because both 'W' and 'S' followed by N-T return
    // it. A first character of '9' never uses it, so that case skips the work.
    if (firstChar != '9') {
      short sharedKey = (short) (RegionKey.value() ^ 0xfffff2da);
      short sharedStep = (short) (RegionKey.value() ^ 0xfffff7d0);
      int[] sharedCodes = new int["".length()];
      CodePointCursor sharedCursor = new CodePointCursor("");
      int sharedCount = 0;
      while (sharedCursor.hasNext()) {
        int code = sharedCursor.next();
        GlyphCodec codec = GlyphCodec.of(code);
        // Multiplication binds tighter than ^, so the index times sharedStep is XORed with
        // sharedKey and then added to the ordinal.
        sharedCodes[sharedCount] =
            codec.fromOrdinal((sharedCount * sharedStep ^ sharedKey) + codec.toOrdinal(code));
        sharedCount++;
      }
      sharedRegion = new String(sharedCodes, 0, sharedCount);
    }
    switch (firstChar) {
      // The fallthrough sends '1', '4' and '5' into the same branch with the same rebuilt string,
      // whatever the second character is.
      case '1':
      case '4':
      case '5': {
        short key = (short) (TableKey.value() ^ 0xffffcb3b);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int code = cursor.next();
          GlyphCodec codec = GlyphCodec.of(code);
          int ordinal = codec.toOrdinal(code);
          short[] table = KeyTable.entries;
          // Because + binds tighter than ^, the cycled table entry is XORed with key+key+count
          // before the ordinal is added.
          codes[count] = codec.fromOrdinal((table[count % table.length] ^ key + key + count) + ordinal);
          count++;
        }
        return new String(codes, 0, count);
      }
      case '2': {
        short key = (short) (OffsetKey.value() ^ 0xffffa222);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int code = cursor.next();
          GlyphCodec codec = GlyphCodec.of(code);
          int ordinal = codec.toOrdinal(code);
          short[] table = KeyTable.entries;
          // The same table cycle, but here the XOR uses key plus the index and the result is
          // subtracted.
          codes[count] = codec.fromOrdinal(ordinal - (table[count % table.length] ^ key + count));
          count++;
        }
        return new String(codes, 0, count);
      }
      case '3':
        // Cases with a range on the second character break out to the final return null when it
        // misses. For example, '3' followed by 'X' gives null.
        if ((maybeA >= 'A' && maybeA <= 'W')) {
          short key = (short) (MixKey.value() ^ 0x51ae);
          int[] codes = new int["".length()];
          CodePointCursor cursor = new CodePointCursor("");
          int count = 0;
          while (cursor.hasNext()) {
            int code = cursor.next();
            GlyphCodec codec = GlyphCodec.of(code);
            codes[count] = codec.fromOrdinal(key + key + count + codec.toOrdinal(code));
            count++;
          }
          return new String(codes, 0, count);
        }
        break;
      case '9':
        // Accepts second characters A-E or digits 3-9. Any other second character falls through to
        // null.
        if ((maybeA >= 'A' && maybeA <= 'E') || (maybeA >= '3' && maybeA <= '9')) {
          short key = (short) (ShiftKey.value() ^ 0xffffb0c6);
          int[] codes = new int["".length()];
          CodePointCursor cursor = new CodePointCursor("");
          int count = 0;
          while (cursor.hasNext()) {
            int code = cursor.next();
            GlyphCodec codec = GlyphCodec.of(code);
            codes[count] = codec.fromOrdinal(key + count + codec.toOrdinal(code));
            count++;
          }
          return new String(codes, 0, count);
        }
        break;
      case 'J':
        if ((maybeA >= 'A' && maybeA <= 'T')) {
          return TextDecoder.unmask("", (short) (MixKey.value() ^ 0x15af));
        }
        break;
      case 'K':
        if ((maybeA >= 'L' && maybeA <= 'R')) {
          return PairKeyDecoder.decode("", (short) (TableKey.value() ^ 0xffff8185),
              (short) (TableKey.value() ^ 0xffff9c9c));
        }
        break;
      // 'L' has no range check, so any second character gets this string.
      case 'L': {
        short key = (short) (ShiftKey.value() ^ 0xfffffefa);
        short step = (short) (ShiftKey.value() ^ 0xffffd60d);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
          int code = cursor.next();
          GlyphCodec codec = GlyphCodec.of(code);
          codes[count] = codec.fromOrdinal(codec.toOrdinal(code) - (count * step ^ key));
          count++;
        }
        return new String(codes, 0, count);
      }
      case 'M':
        if ((maybeA >= 'A' && maybeA <= 'E')) {
          short key = (short) (OffsetKey.value() ^ 0xfffff950);
          int[] codes = new int["".length()];
          CodePointCursor cursor = new CodePointCursor("");
          int count = 0;
          while (cursor.hasNext()) {
            int code = cursor.next();
            GlyphCodec codec = GlyphCodec.of(code);
            // The key is XORed with the index rather than added to it, then subtracted from the
            // ordinal.
            codes[count] = codec.fromOrdinal(codec.toOrdinal(code) - (key ^ count));
            count++;
          }
          return new String(codes, 0, count);
        }
        break;
      case 'S':
        if ((maybeA >= 'A' && maybeA <= 'M')) {
          short key = (short) (OffsetKey.value() ^ 0xffffeb4c);
          short offset = (short) (OffsetKey.value() ^ 0xffffc4e7);
          int[] codes = new int["".length()];
          CodePointCursor cursor = new CodePointCursor("");
          int count = 0;
          while (cursor.hasNext()) {
            int code = cursor.next();
            GlyphCodec codec = GlyphCodec.of(code);
            codes[count] = codec.fromOrdinal(key + count + codec.toOrdinal(code) + offset);
            count++;
          }
          return new String(codes, 0, count);
        } else if ((maybeA >= 'N' && maybeA <= 'T')) {
          return sharedRegion;
        }
        break;
      case 'V':
        if ((maybeA >= 'F' && maybeA <= 'R')) {
          return TableKeyDecoder.decode("", (short) (FormatKey.value() ^ 0xffffebdf),
              (short) (FormatKey.value() ^ 0xffffb10b));
        } else if ((maybeA >= 'S' && maybeA <= 'W')) {
          short key = (short) (ShiftKey.value() ^ 0xffffd561);
          short step = (short) (ShiftKey.value() ^ 0xfffffa1d);
          int[] codes = new int["".length()];
          CodePointCursor cursor = new CodePointCursor("");
          int count = 0;
          while (cursor.hasNext()) {
            int code = cursor.next();
            GlyphCodec codec = GlyphCodec.of(code);
            int ordinal = codec.toOrdinal(code);
            short[] table = KeyTable.entries;
            // Multiplication and addition bind before ^, so the table entry is XORed with
            // count*step+key.
            codes[count] = codec.fromOrdinal(ordinal - (table[count % table.length] ^ count * step + key));
            count++;
          }
          return new String(codes, 0, count);
        }
        break;
      case 'W':
        // Like 'L', 'W' ignores the second character.
        return sharedRegion;
      case 'X':
        // Accepts '0' or 3-9 only, so 'X' followed by '1' or '2' gives null.
        if (maybeA == '0'
            || (maybeA >= '3' && maybeA <= '9')) {
          return DualKeyDecoder.decode("", (short) (LabelKey.value() ^ 0xffff9db5),
              (short) (LabelKey.value() ^ 0xffffe73c));
        }
        break;
      case 'Z':
        if ((maybeA >= 'A' && maybeA <= 'R')) {
          return TextDecoder.unscramble("", (short) (TableKey.value() ^ 0xffffead9));
        }
        break;
    }
    // Reached when the first character has no case, such as '6' or 'A', and when a case's range
    // check on the second character fails.
    return null;
  }
}
