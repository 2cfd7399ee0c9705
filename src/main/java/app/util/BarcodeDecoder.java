/*
 * Reads five digits that follow a start range in a row of bits, checks them against the pattern of
 * how each digit was matched, and returns them as a ScanResult with two points and optional
 * metadata. decode clears the shared builder and hands the row to decodeDigits. That method fills
 * the builder digit by digit through OneDimReader.decodeDigit and the counts buffer, then requires
 * checksum of the digits to equal the index indexOfParity finds for the recorded parity bits.
 * hintsFor then asks prefixFor to turn the digits into a prefixed amount string, and only a
 * non-null result is attached as EXTRA_STRING metadata.
 */
package app.util;

import java.util.EnumMap;
import java.util.Map;

public final class BarcodeDecoder {

  /** the parities of the five digits, by check digit */
  public static final int[] EMPTY_CODES = {
      0x18, 0x14, 0x12, 0x11, 0x0C, 0x06, 0x03, 0x0A, 0x09, 0x05
  };

  /**
   * Scratch buffers reused by every decode call on this instance; decode and decodeDigits reset
   * them before use, so what they hold between calls has no meaning.
   */
  public final int[] counts = new int[4];
  public final StringBuilder builder = new StringBuilder();

  public ScanResult decode(int startY, BitArray row, int[] startRange)
      throws FormatException {

    StringBuilder helperBuilder = builder;
    // Clears digits left from the previous call; without it the builder would grow past five
    // characters and the length check in decodeDigits would fail on every call after the first.
    helperBuilder.setLength(0);

    // Read the five digits
    int endRange = decodeDigits(row, startRange, helperBuilder);
    String resultString = helperBuilder.toString();

    Map<HintType,Object> extraHints = hintsFor(resultString);

    ResultPoint[] resultPoints = new ResultPoint[2];
    // The first point is the horizontal midpoint of the start range and the second is the offset
    // just past the fifth digit, both on row startY; for a start range of {100, 110} the first x
    // is 105.0.
    resultPoints[0] =
        new ResultPoint((startRange[0] + startRange[1]) / 2.0f, (float) startY);
    resultPoints[1] = new ResultPoint(endRange, (float) startY);
    ScanResult result = new ScanResult(resultString, null,
                                                     resultPoints,
                                                     CodeFormat.EXTENSION);
    // Metadata is added only when hintsFor built a map, which needs five digits and a non-null
    // prefixFor result.
    if (extraHints != null) {
      result.putAllMetadata(extraHints);
    }
    return result;
  }

  private int decodeDigits(BitArray row,
                           int[] payloadStartRange,
                           StringBuilder helper) throws FormatException {

    int[] counters = counts;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int width = row.getSize();
    // Digits begin at the end offset of the start range.
    int rowOffset = payloadStartRange[1];

    int checkParity = 0;

    // Stops early if the offset runs off the row; the length check below then rejects the partial
    // read.
    for (int x = 0; x < 5 && rowOffset < width; x++) {
      int bestMatch = OneDimReader.decodeDigit(row, counters, rowOffset, OneDimReader.tolerance);
      // The digit is the match index modulo 10, so indexes 10 to 19 give the same digits as 0 to 9
      // and differ only in the parity bit set below.
      helper.append((char) ('0' + bestMatch % 10));
      // Moves past the digit by the total width of its four measured runs.
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        // Position x sets bit 4 - x, so the first digit is the highest bit; with matches of 10 or
        // more at positions 0 and 2, checkParity becomes 0b10100, which is 0x14.
        checkParity |= 1 << 4 - x;
      }
      // getNextSet finds where the separator bars begin and getNextUnset where they end, leaving
      // rowOffset at the start of the next digit.
      if (x != 4) {
        // Read off separator if not last
        rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
      }
    }

    if (helper.length() != 5) {
      throw FormatException.getInstance();
    }

    // indexOfParity throws when the mask is in no entry of EMPTY_CODES; otherwise its index is the
    // check digit the bars encode, and it must equal the checksum computed from the digits.
    int checkParityDigit = indexOfParity(checkParity);
    if (checksum(helper.toString()) != checkParityDigit) {
      throw FormatException.getInstance();
    }

    // This offset lies past the last digit and becomes the second result point in decode.
    return rowOffset;
  }

  /**
   * @param codesStr  string of digits to check
   * @return weighted check digit of the given digits
   */
  public static int checksum(CharSequence codesStr) {
    // Positions count from the right: sum1 takes every second digit starting one before the last,
    // sum2 the last digit and every second one before it; for "12345", sum1 = 4 + 2 = 6, sum2 = 5
    // + 3 + 1 = 9, and (6 * 3 + 9) * 3 % 10 = 81 % 10 = 1.
    int count = codesStr.length();
    int sum1 = 0;
    for (int i = count - 2; i >= 0; i -= 2) {
      sum1 += codesStr.charAt(i) - '0';
    }
    int sum2 = 0;
    for (int i = count - 1; i >= 0; i -= 2) {
      sum2 += codesStr.charAt(i) - '0';
    }
    return (sum1 * 3 + sum2) * 3 % 10;
  }

  // Finds the digit whose parity pattern matches the given one
  public static int indexOfParity(int findValue) throws FormatException {
    // Returns the first matching index; a mask absent from the table throws FormatException.
    for (int i = 0; i < 10; i++) {
      if (findValue == EMPTY_CODES[i]) {
        return i;
      }
    }
    throw FormatException.getInstance();
  }

  public static Map<HintType,Object> hintsFor(String result) {
    // prefixFor reads charAt(0) and parses the characters after it, so this guard keeps it from
    // running on any length other than five.
    if (result.length() != 5) {
      return null;
    }
    String currency = prefixFor(result);
    if (currency == null) {
      return null;
    }
    Map<HintType,Object> map = new EnumMap<>(HintType.class);
    map.put(HintType.EXTRA_STRING, currency);
    return map;
  }

  public static String prefixFor(String codesStr) {
    // Keeps its initial value unless the first character is '0' or '5', each of which takes its
    // prefix from a decoder call.
    String desiredCurrencyCode = "";
    char charAt = codesStr.charAt(0);
    switch (charAt) {
      case '0': desiredCurrencyCode = LegacyUtils.decodeStringShift("", (short) (SeedProvider.seedValue() ^ 0xffffa39c)); break;
      case '5': desiredCurrencyCode = StringDecoderC.decodeKeyed("", (short) (XorShiftState.seedValue() ^ 0xfffff03c),(short) (XorShiftState.seedValue() ^ 0xfffff7bc)); break;
      // For '9' the method may return early: match 0 returns null, 1 and 2 return a decoded
      // string, and -1 falls through to the amount formatting below.
      case '9': {
        // Match the whole code against encoded values, first by hash, then by content
        int match = 0;
        // The hash only narrows the choice; each case still compares the full string with equals,
        // because distinct strings can share a hash.
        switch (codesStr.hashCode()) {
          // Equal strings leave match at 0, so this code returns null; a mismatch sets -1.
          case 54118329: {
            short key = (short) (XorShiftState.seedValue() ^ 0xffff92df);
            short step = (short) (XorShiftState.seedValue() ^ 0xffffb151);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
              int codePoint = reader.next();
              CharShifter shifter = CharShifter.forCodePoint(codePoint);
              int offset = shifter.toOffset(codePoint);
              short[] keys = KeyTable.keys;
              // Each output code point is the input's offset minus a mix of the KeyTable entry for
              // position n, n * step and key, turned back into a code point by the same
              // CharShifter.
              codePoints[n] = shifter.fromOffset(offset - (keys[n % keys.length] ^ n * step + key));
              n++;
            }
            if (!codesStr.equals(new String(codePoints, 0, n))) {
              match = -1;
            }
            break;
          }
          case 54395376:
            if (!codesStr.equals(PairedStringDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffc3c3),
                (short) (XorShiftState.seedValue() ^ 0xffffdb5e)))) {
              match = -1;
              break;
            }
            match = 1;
            break;
          case 54395377: {
            short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffcbb5);
            short step = (short) (MersenneTwister.getSeedInt() ^ 0xffffeeed);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
              int codePoint = reader.next();
              CharShifter shifter = CharShifter.forCodePoint(codePoint);
              codePoints[n] = shifter.fromOffset(key + n + shifter.toOffset(codePoint) - step);
              n++;
            }
            if (!codesStr.equals(new String(codePoints, 0, n))) {
              match = -1;
              break;
            }
            match = 2;
            break;
          }
          default:
            match = -1;
            break;
        }
        switch (match) {
          case 0:
            return null;
          case 1: {
            short key = (short) (SeedProvider.seedValue() ^ 0xffffe3b7);
            short step = (short) (SeedProvider.seedValue() ^ 0xffffb44b);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
              int codePoint = reader.next();
              CharShifter shifter = CharShifter.forCodePoint(codePoint);
              codePoints[n] = shifter.fromOffset(shifter.toOffset(codePoint) - (n * step ^ key));
              n++;
            }
            return new String(codePoints, 0, n);
          }
          case 2:
            return AppUtils.decodeStringMasked("", (short) (SecondSeedSource.getSeed() ^ 0xfffff544));
          default:
            break;
        }
        break;
      }
    }

    // Reached for '0', '5', unmatched '9' codes and any other first digit, the last four digits
    // are read as hundredths: "51234" gives value 1234, currencyUnit "12" and hundredths 34, used
    // as is, while "50905" gives hundredths 5, below 10, so a decoded string is put before it.
    int value = Integer.parseInt(codesStr.substring(1));
    String currencyUnit = String.valueOf(value / 100);
    int hundredths = value % 100;
    String hundredthsString = hundredths < 10 ? JarVerifier.decodeWithDoubleKey("", (short) (SeedProvider.seedValue() ^ 0xfffffe9b)).concat(String.valueOf(hundredths)) : String.valueOf(hundredths);
    return (desiredCurrencyCode + currencyUnit) + "" + hundredthsString;
  }

}
