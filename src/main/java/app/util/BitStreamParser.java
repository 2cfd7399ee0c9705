package app.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class BitStreamParser {

  public static final int HANZI_SUBSET = 1;

  public static DecodedResult decode(byte[] bytes,
                                                 ShardPlanner version,
                                                 ShardParams ecOptId,
                                                 Map<DecodeHint,?> hints)
      throws CachedException {
    BitSource bits = new BitSource(bytes);
    StringBuilder result = new StringBuilder(50);
    List<byte[]> byteSegments = new ArrayList<>(1);
    boolean fc1InEffect = false;
    int symbolSequence = -1;
    int parityData = -1;
    // Multiple modes could occur...

    try {
      EnumOrdinalMap2 currentCharacterSetECI = null;
      Mode mode;
      do {
        // While still another segment to read...
        if (bits.available() < 4) {
          // OK, assume we're done. Really, a TERMINATOR mode should have been recorded here
          mode = Mode.TERMINATOR;
        } else {
          mode = Mode.fromBits(bits.readBits(4)); // mode is encoded by 4 bits
        }
        switch (mode) {
          case TERMINATOR:
            break;
          case FNC1_FIRST_POSITION:
          case FNC1_SECOND_POSITION:
            // We do little with FNC1 except alter the parsed result a bit according to the spec
            fc1InEffect = true;
            break;
          case STRUCTURED_APPEND:
            if (bits.available() < 16) {
              throw CachedException.getInstance();
            }
            // Read next 8 bits (symbol sequence #) and 8 bits (parity data), then continue
            symbolSequence = bits.readBits(8);
            parityData = bits.readBits(8);
            break;
          case ECI:
            // Count doesn't apply to ECI
            currentCharacterSetECI = EnumOrdinalMap2.fromValue(readEci(bits));
            if (currentCharacterSetECI == null) {
              throw CachedException.getInstance();
            }
            break;
          case HANZI:
            // First handle Hanzi mode which does not start with character count
            // Chinese mode contains a sub set indicator right after mode indicator
            int subset = bits.readBits(4);
            int countHanzi = bits.readBits(mode.characterCountBits(version));
            if (subset == HANZI_SUBSET) {
              appendHanziSegment(bits, result, countHanzi);
            }
            break;
          default:
            // "Normal" QR code modes:
            // How many characters will follow, encoded in this mode?
            int count = bits.readBits(mode.characterCountBits(version));
            switch (mode) {
              case NUMERIC:
                appendNumericSegment(bits, result, count);
                break;
              case ALPHANUMERIC:
                appendAlphanumericSegment(bits, result, count, fc1InEffect);
                break;
              case BYTE:
                appendByteSegment(bits, result, count, currentCharacterSetECI, byteSegments, hints);
                break;
              case KANJI:
                appendKanjiSegment(bits, result, count);
                break;
              default:
                throw CachedException.getInstance();
            }
            break;
        }
      } while (mode != Mode.TERMINATOR);
    } catch (IllegalArgumentException iae) {
      // from readBits() calls
      throw CachedException.getInstance();
    }

    String resultString = result.toString();
    List<byte[]> byteSegmentList = byteSegments.isEmpty() ? null : byteSegments;
    String ecLevel = ecOptId == null ? null : ecOptId.toString();

    return new DecodedResult(bytes,
                          resultString,
                          byteSegmentList,
                          ecLevel,
            symbolSequence,
            parityData);
  }

  /**
   * Hanzi mode: each character is packed into 13 bits.
   */
  public static void appendHanziSegment(BitSource bits, StringBuilder result, int count)
      throws CachedException {
    // Each character will require 2 bytes. Read the characters as 2-byte pairs
    if (count * 13 > bits.available()) {
      throw CachedException.getInstance();
    }

    byte[] buffer = new byte[2 * count];
    int offset = 0;
    while (count > 0) {
      // Each 13 bits encodes a 2-byte character
      int twoBytes = bits.readBits(13);
      int assembledTwoBytes = (twoBytes / 0x060) << 8 | twoBytes % 0x060;
      if (assembledTwoBytes < 0x00A00) {
        // In the 0xA1A1 to 0xAAFE range
        assembledTwoBytes += 0x0A1A1;
      } else {
        // In the 0xB0A1 to 0xFAFE range
        assembledTwoBytes += 0x0A6A1;
      }
      buffer[offset] = (byte) ((assembledTwoBytes >> 8) & 0xFF);
      buffer[offset + 1] = (byte) (assembledTwoBytes & 0xFF);
      offset += 2;
      count--;
    }

    short firstKey = (short) (KeyProviderE.key() ^ 0x686c);
    short secondKey = (short) (KeyProviderE.key() ^ 0x63d0);
    int[] codePoints = new int["`\\MONP".length()];
    CodePointIterator iterator = new CodePointIterator("`\\MONP");
    int index = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.nextCodePoint();
      CryptoUtils kind = CryptoUtils.kindOf(codePoint);
      codePoints[index] = kind.decodeValue(kind.encodeValue(codePoint) - (firstKey + index) - secondKey);
      index++;
    }
    String encoding = new String(codePoints, 0, index);
    try {
      result.append(new String(buffer, encoding));
    } catch (UnsupportedEncodingException uee) {
      throw CachedException.getInstance();
    }
  }

  /**
   * Kanji mode: each character is packed into 13 bits.
   */
  public static void appendKanjiSegment(BitSource bits, StringBuilder result, int count)
      throws CachedException {
    // Each character will require 2 bytes. Read the characters as 2-byte pairs
    if (count * 13 > bits.available()) {
      throw CachedException.getInstance();
    }

    byte[] buffer = new byte[2 * count];
    int offset = 0;
    while (count > 0) {
      // Each 13 bits encodes a 2-byte character
      int twoBytes = bits.readBits(13);
      int assembledTwoBytes = (twoBytes / 0x0C0) << 8 | twoBytes % 0x0C0;
      if (assembledTwoBytes < 0x01F00) {
        // In the 0x8140 to 0x9FFC range
        assembledTwoBytes += 0x08140;
      } else {
        // In the 0xE040 to 0xEBBF range
        assembledTwoBytes += 0x0C140;
      }
      buffer[offset] = (byte) (assembledTwoBytes >> 8);
      buffer[offset + 1] = (byte) assembledTwoBytes;
      offset += 2;
      count--;
    }
    String encoding = SubstitutionCipher.decodePair("", (short) (MaskSeed.key() ^ 0xffff9a8c),
        (short) (MaskSeed.key() ^ 0xffffcbb8));
    try {
      result.append(new String(buffer, encoding));
    } catch (UnsupportedEncodingException uee) {
      throw CachedException.getInstance();
    }
  }

  /**
   * 8-bit byte values.
   */
  public static void appendByteSegment(BitSource bits,
                                        StringBuilder result,
                                        int count,
                                        EnumOrdinalMap2 currentCharacterSetECI,
                                        Collection<byte[]> byteSegments,
                                        Map<DecodeHint,?> hints)
      throws CachedException {
    if (8 * count > bits.available()) {
      throw CachedException.getInstance();
    }
    byte[] readBytes = new byte[count];
    for (int i = 0; i < count; i++) {
      readBytes[i] = (byte) bits.readBits(8);
    }
    String encoding;
    if (currentCharacterSetECI == null) {
      // No ECI seen: guess the encoding from the bytes and the hints
      encoding = StringUtils.guessEncoding(readBytes, hints);
    } else {
      encoding = currentCharacterSetECI.name();
    }
    try {
      result.append(new String(readBytes, encoding));
    } catch (UnsupportedEncodingException uee) {
      throw CachedException.getInstance();
    }
    byteSegments.add(readBytes);
  }

  public static void appendNumericSegment(BitSource bits, StringBuilder result, int count)
      throws CachedException {
    // Read three digits at a time
    while (count >= 3) {
      // Each 10 bits encodes three digits
      if (bits.available() < 10) {
        throw CachedException.getInstance();
      }
      int threeDigitsBits = bits.readBits(10);
      if (threeDigitsBits >= 1000) {
        throw CachedException.getInstance();
      }
      result.append(getAlphanumericChar(threeDigitsBits / 100));
      result.append(getAlphanumericChar(threeDigitsBits / 10 % 10));
      result.append(getAlphanumericChar(threeDigitsBits % 10));
      count -= 3;
    }
    if (count == 2) {
      // Two digits left over to read, encoded in 7 bits
      if (bits.available() < 7) {
        throw CachedException.getInstance();
      }
      int twoDigitsBits = bits.readBits(7);
      if (twoDigitsBits >= 100) {
        throw CachedException.getInstance();
      }
      result.append(getAlphanumericChar(twoDigitsBits / 10));
      result.append(getAlphanumericChar(twoDigitsBits % 10));
    } else if (count == 1) {
      // One digit left over to read
      if (bits.available() < 4) {
        throw CachedException.getInstance();
      }
      int digitBits = bits.readBits(4);
      if (digitBits >= 10) {
        throw CachedException.getInstance();
      }
      result.append(getAlphanumericChar(digitBits));
    }
  }

  /* alphaNumericChars */
  public static final char[] alphanumericChars = RotatingCipher.decrypt2("",
      (short) (BaseSeed.key() ^ 0xffff8b71), (short) (BaseSeed.key() ^ 0xfffffa82)).toCharArray();

  public static char getAlphanumericChar(int code) throws CachedException {
    if (code >= alphanumericChars.length) {
      throw CachedException.getInstance();
    }
    return alphanumericChars[code];
  }

  public static void appendAlphanumericSegment(BitSource bits,
                                                StringBuilder result,
                                                int count,
                                                boolean fc1InEffect)
      throws CachedException {
    // Read two characters at a time
    int start = result.length();
    while (count > 1) {
      if (bits.available() < 11) {
        throw CachedException.getInstance();
      }
      int nextTwoCharsBits = bits.readBits(11);
      result.append(getAlphanumericChar(nextTwoCharsBits / 45));
      result.append(getAlphanumericChar(nextTwoCharsBits % 45));
      count -= 2;
    }
    if (count == 1) {
      // special case: one character left
      if (bits.available() < 6) {
        throw CachedException.getInstance();
      }
      result.append(getAlphanumericChar(bits.readBits(6)));
    }
    if (fc1InEffect) {
      // We need to massage the result a bit if in an FNC1 mode:
      for (int i = start; i < result.length(); i++) {
        if (result.charAt(i) == '%') {
          if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
            // %% is rendered as %
            result.deleteCharAt(i + 1);
          } else {
            // In alpha mode, % should be converted to FNC1 separator 0x1D
            result.setCharAt(i, (char) 0x1D);
          }
        }
      }
    }
  }
  public static int readEci(BitSource bits) throws CachedException {
    int firstByte = bits.readBits(8);
    if ((firstByte & 0x80) == 0) {
      // just one byte
      return firstByte & 0x7F;
    }
    if ((firstByte & 0xC0) == 0x80) {
      // two bytes
      int secondByte = bits.readBits(8);
      return ((firstByte & 0x3F) << 8) | secondByte;
    }
    if ((firstByte & 0xE0) == 0xC0) {
      // three bytes
      int secondThirdBytes = bits.readBits(16);
      return ((firstByte & 0x1F) << 16) | secondThirdBytes;
    }
    throw CachedException.getInstance();
  }

}
