/*
 * Chooses which concrete decoder subclass will turn a bit array into a string, and gives that
 * subclass the array and a BitReader over it. create tests bit 1 and then bit 2. It then tries
 * wider values read from offset 1, with widths 4, 5 and 7 in that order. Each wider value is read
 * only when the narrower one matched none of its cases. The 7-bit path builds eight strings first
 * and passes two of them to CalendarCodeFormatter. A subclass does its work in decode.
 */
package app.util;

public abstract class Decoder {
  /**
   * The constructor builds the reader from this same array, so the reader and the request always
   * refer to one object.
   */
  public final BitArray request;
  public final BitReader reader;

  public Decoder(BitArray request) {
    this.request = request;
    this.reader = new BitReader(request);
  }

  public final BitArray getRequest() {
    return request;
  }

  public final BitReader getReader() {
    return reader;
  }

  /**
   * Subclasses produce the decoded text and may signal failure with FormatException or
   * CachedException.
   */
  public abstract String decode() throws FormatException, CachedException;

  // Picks the decoder from the leading encodation bits of the request.
  public static Decoder create(BitArray request) {
    // A set bit 1 chooses Type1Decoder whatever the later bits hold. Only a clear bit 1 leads to
    // the wider reads below.
    if (request.get(1)) {
      return new Type1Decoder(request);
    } else if (request.get(2)) {
      // This branch runs only when bit 1 is clear and bit 2 is set. Values 4 and 5 choose a
      // decoder directly, and any other value falls through to the 5-bit read.
      switch (BitReader.readBits(request, 1, 4)) {
        case 4:
          return new Type5Decoder(request);
        case 5:
          return new NumberSuffixWriter(request);
        default:
          switch (BitReader.readBits(request, 1, 5)) {
            case 12:
              return new HeaderDecoder(request);
            case 13:
              return new Type3Decoder(request);
            default: {
              // The 7-bit value is read before any of the strings below are built. All eight
              // strings are computed on every pass through this branch, even though the switch
              // uses only two of them.
              int sevenBitMethod = BitReader.readBits(request, 1, 7);
              // Decodes the part shared by codes 62 and 63 character by character.
              short lastPartSeed = (short) (SeedProvider.seedValue() ^ 0xffffafef);
              // The array is sized by the string's char count, and a code point never takes fewer
              // than one char. So it cannot overflow, and only lastPartLength entries go into the
              // String.
              int[] lastPartChars = new int["".length()];
              CodePointIterator lastPartIterator = new CodePointIterator("");
              int lastPartLength = 0;
              while (lastPartIterator.hasNext()) {
                int codePoint = lastPartIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                lastPartChars[lastPartLength] =
                    codec.fromIndex(codec.toIndex(codePoint) - (lastPartSeed + lastPartLength));
                lastPartLength++;
              }
              String partFor62And63 = new String(lastPartChars, 0, lastPartLength);
              // These four parts come from helper methods, each given two values derived from a
              // seed.
              String partFor60And61 = StringDecoderC.decodeStringPair("",
                  (short) (XorShiftState.seedValue() ^ 0xfffff9e6),
                  (short) (XorShiftState.seedValue() ^ 0xffffb68b));
              String partFor58And59 = CryptoUtils.decodeString("",
                  (short) (ConfigSeedSource.keyValue() ^ 0xffffa9fe),
                  (short) (ConfigSeedSource.keyValue() ^ 0xffff9973));
              String partFor56And57 = TextKeyDecoder.decodeTextWithKey("",
                  (short) (SeedProvider.seedValue() ^ 0xffff9f0a),
                  (short) (SeedProvider.seedValue() ^ 0xffff8778));
              String oddCodePart = LegacyUtils.decodeStringKeyed("",
                  (short) (SeedProvider.seedValue() ^ 0xffffc431),
                  (short) (SeedProvider.seedValue() ^ 0xffff99bc));
              // Decodes the part used by the even codes character by character.
              short evenPartSeed = (short) (ConfigSeedSource.keyValue() ^ 0xffff8561);
              int[] evenPartChars = new int["".length()];
              CodePointIterator evenPartIterator = new CodePointIterator("");
              int evenPartLength = 0;
              while (evenPartIterator.hasNext()) {
                int codePoint = evenPartIterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                evenPartChars[evenPartLength] =
                    codec.fromIndex(codec.toIndex(codePoint) - (evenPartSeed ^ evenPartLength));
                evenPartLength++;
              }
              String evenCodePart = new String(evenPartChars, 0, evenPartLength);
              // Even codes take evenCodePart and odd codes take oddCodePart, and each consecutive
              // pair shares a second part. For example, 59 yields oddCodePart with partFor58And59.
              switch (sevenBitMethod) {
                case 56:
                  return new CalendarCodeFormatter(request, evenCodePart, partFor56And57);
                case 57:
                  return new CalendarCodeFormatter(request, oddCodePart, partFor56And57);
                case 58:
                  return new CalendarCodeFormatter(request, evenCodePart, partFor58And59);
                case 59:
                  return new CalendarCodeFormatter(request, oddCodePart, partFor58And59);
                case 60:
                  return new CalendarCodeFormatter(request, evenCodePart, partFor60And61);
                case 61:
                  return new CalendarCodeFormatter(request, oddCodePart, partFor60And61);
                case 62:
                  return new CalendarCodeFormatter(request, evenCodePart, partFor62And63);
                case 63:
                  return new CalendarCodeFormatter(request, oddCodePart, partFor62And63);
                default: {
                  // Any 7-bit value outside 56 to 63 ends in an IllegalStateException. Its message
                  // ends with the request's string form.
                  String requestText = String.valueOf(request);
                  throw new IllegalStateException(CryptoUtils.decodeWithSeeds("",
                      (short) (ConfigSeedSource.keyValue() ^ 0xffffa3b7),
                      (short) (ConfigSeedSource.keyValue() ^ 0xffff947e)).concat(requestText));
                }
              }
            }
          }
      }
    } else {
      // Reached only when bits 1 and 2 are both clear.
      return new Type0Decoder(request);
    }
  }
}
