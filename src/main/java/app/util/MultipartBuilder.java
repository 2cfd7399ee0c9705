/*
 * Collects the parts of a multipart request body and builds it. Each part is an optional Headers
 * object plus a RequestBody, stored at the same index of two parallel lists. addFormDataPart
 * builds a disposition header value with a quoted name and an optional filename, then passes it to
 * addPartWithHeaders. addPartWithHeaders refuses headers that contain either of two header names.
 * build hands the content type, the boundary and both lists to MultipartBody. The boundary
 * defaults to a random UUID, and the content type stays DEFAULT_TYPE unless setContentType accepts
 * another.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MultipartBuilder {
  /**
   * The five constants are assigned once in the static block below, and only DEFAULT_TYPE is used
   * in this class.
   */
  public static final ContentType DEFAULT_TYPE;
  public static final ContentType SECONDARY_TYPE;
  public static final ContentType TERTIARY_TYPE;
  public static final ContentType QUATERNARY_TYPE;
  public static final ContentType QUINARY_TYPE;

  static {
    // The first three type strings are decoded character by character.
    short defaultSeed = (short) (ConfigSeedSource.keyValue() ^ 0xffff8928);
    // A second seed-derived offset is subtracted after the position-based shift. With seed 5 and
    // offset 3, position 2 has its index lowered by 10.
    short defaultOffset = (short) (ConfigSeedSource.keyValue() ^ 0xffffe0ed);
    int[] defaultChars = new int["".length()];
    CodePointIterator defaultIterator = new CodePointIterator("");
    int defaultLength = 0;
    while (defaultIterator.hasNext()) {
      int codePoint = defaultIterator.next();
      CharCodec codec = CharCodec.of(codePoint);
      defaultChars[defaultLength] =
          codec.fromIndex(codec.toIndex(codePoint) - (defaultSeed + defaultLength) - defaultOffset);
      defaultLength++;
    }
    DEFAULT_TYPE = ContentType.parse(new String(defaultChars, 0, defaultLength));

    short secondaryBase = (short) (ConfigSeedSource.keyValue() ^ 0xffffcf4b);
    short secondaryStep = (short) (ConfigSeedSource.keyValue() ^ 0xffffbb08);
    int[] secondaryChars = new int["".length()];
    CodePointIterator secondaryIterator = new CodePointIterator("");
    int secondaryLength = 0;
    while (secondaryIterator.hasNext()) {
      int codePoint = secondaryIterator.next();
      CharCodec codec = CharCodec.of(codePoint);
      int index = codec.toIndex(codePoint);
      short[] keys = KeyTable.values;
      secondaryChars[secondaryLength] = codec.fromIndex(
          index - (keys[secondaryLength % keys.length] ^ secondaryLength * secondaryStep + secondaryBase));
      secondaryLength++;
    }
    SECONDARY_TYPE = ContentType.parse(new String(secondaryChars, 0, secondaryLength));

    // The XOR result is cast to short, so only its low 16 bits are kept as the seed.
    short tertiarySeed = (short) (KeyProviderE.keyValue() ^ 0xc51);
    int[] tertiaryChars = new int["".length()];
    CodePointIterator tertiaryIterator = new CodePointIterator("");
    int tertiaryLength = 0;
    while (tertiaryIterator.hasNext()) {
      int codePoint = tertiaryIterator.next();
      CharCodec codec = CharCodec.of(codePoint);
      tertiaryChars[tertiaryLength] =
          codec.fromIndex(codec.toIndex(codePoint) - (tertiarySeed ^ tertiaryLength));
      tertiaryLength++;
    }
    TERTIARY_TYPE = ContentType.parse(new String(tertiaryChars, 0, tertiaryLength));

    // The last two type strings come from helper methods given two seed-derived values each, and
    // then pass through ContentType.parse.
    QUATERNARY_TYPE = ContentType.parse(CryptoUtils.decodeWithSeeds("", (short)
        (RandomBits.getSeed() ^ 0x4482), (short) (RandomBits.getSeed() ^ 0x4fc6)));
    QUINARY_TYPE = ContentType.parse(StringDecoderC.decodeStringTriple("", (short)
        (SeedGenerator.getSeed() ^ 0xfffffab4), (short) (SeedGenerator.getSeed() ^ 0xffffe8e6)));
  }

  /**
   * The getters return these same array objects, not copies.
   */
  public static final byte[] COLON_SPACE = new byte[]{
      ':', ' '
  };
  public static byte[] getColonSpace() {
    return COLON_SPACE;
  }

  public static final byte[] CRLF = new byte[]{'\r', '\n'};
  public static byte[] getCrlf() {
    return CRLF;
  }

  public static final byte[] DASHES = new byte[]{'-', '-'};
  public static byte[] getDashes() {
    return DASHES;
  }

  /**
   * Fixed at construction as the UTF-8 bytes of the string passed in.
   */
  public final ByteString2 boundary;
  public ContentType contentType = DEFAULT_TYPE;

  /**
   * parts.get(i) holds the headers for bodies.get(i) and may be null. addPartWithHeaders is the
   * only method that appends to these lists, and it always appends to both together.
   */
  public final List<Headers> parts = new ArrayList<>();
  public final List<RequestBody> bodies = new ArrayList<>();

  public MultipartBuilder() {
    // A fresh random UUID string gives each builder its own boundary.
    this(UUID.randomUUID().toString());
  }

  public MultipartBuilder(String boundary) {
    this.boundary = ByteString2.encodeUtf8(boundary);
  }

  /**
   * Set the MIME type. Its {@link ContentType#getType()} must match the expected type.
   */
  public MultipartBuilder setContentType(ContentType type) {
    // A null type is rejected first, so the type comparison below never sees null.
    if (type == null) {
      throw new NullPointerException(AppUtils.decodeWithKeyTable("", (short)
          (SeedGenerator.getSeed() ^ 0xffffbb0c)));
    }
    // The type's getType() must equal a fixed string. Otherwise an IllegalArgumentException is
    // thrown with a fixed prefix followed by the rejected type, and contentType keeps its old
    // value.
    if (!type.getType().equals(TextKeyDecoder.decodeTextWithKey("", (short)
        (KeyProviderE.keyValue() ^ 0x7da8), (short) (KeyProviderE.keyValue() ^ 0x5bd2)))) {
      StringBuilder message = new StringBuilder();
      short messageBase = (short) (ConfigSeedSource.keyValue() ^ 0xffff966a);
      short messageStep = (short) (ConfigSeedSource.keyValue() ^ 0xffffde3e);
      int[] messageChars = new int["".length()];
      CodePointIterator messageIterator = new CodePointIterator("");
      int messageLength = 0;
      while (messageIterator.hasNext()) {
        int codePoint = messageIterator.next();
        CharCodec codec = CharCodec.of(codePoint);
        int index = codec.toIndex(codePoint);
        short[] keys = KeyTable.values;
        messageChars[messageLength] = codec.fromIndex(
            index - (keys[messageLength % keys.length] ^ messageLength * messageStep + messageBase));
        messageLength++;
      }
      throw new IllegalArgumentException(
          message.append(new String(messageChars, 0, messageLength)).append(type).toString());
    }
    this.contentType = type;
    return this;
  }

  /**
   * Add a part to the body.
   */
  public MultipartBuilder addPart(RequestBody body) {
    // This is the same as addPartWithHeaders with null headers, so neither header-name check
    // applies.
    return addPartWithHeaders(null, body);
  }

  /**
   * Add a part to the body.
   */
  public MultipartBuilder addPartWithHeaders(Headers headers, RequestBody body) {
    // A null body throws before the headers are examined, and nothing is added.
    if (body == null) {
      throw new NullPointerException(StringDecoderC.decodeStringPair("", (short)
          (ConfigSeedSource.keyValue() ^ 0xfffffdc1), (short) (ConfigSeedSource.keyValue() ^ 0xffffcf35)));
    }
    // The first rejected header name is looked up. If the part's headers hold it, an
    // IllegalArgumentException is thrown.
    if (headers != null && headers.getValue(CryptoUtils.decodeWithKeyTable("", (short)
        (RandomBits.getSeed() ^ 0x73d5), (short) (RandomBits.getSeed() ^ 0x3af4))) != null) {
      short seed = (short) (KeyProviderE.keyValue() ^ 0x7c44);
      int[] chars = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int length = 0;
      while (iterator.hasNext()) {
        int codePoint = iterator.next();
        CharCodec codec = CharCodec.of(codePoint);
        // This adds to the index, where most other loops here subtract. The amount is the seed
        // XORed with the position.
        chars[length] = codec.fromIndex((seed ^ length) + codec.toIndex(codePoint));
        length++;
      }
      throw new IllegalArgumentException(new String(chars, 0, length));
    }
    if (headers != null) {
      // The second rejected header name is decoded character by character.
      short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffffd0a2);
      int[] chars = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int length = 0;
      while (iterator.hasNext()) {
        int codePoint = iterator.next();
        CharCodec codec = CharCodec.of(codePoint);
        // The seed is counted three times plus the position. With seed 4, position 1 shifts the
        // index down by 13.
        chars[length] = codec.fromIndex(codec.toIndex(codePoint) - (seed + seed + seed + length));
        length++;
      }
      if (headers.getValue(new String(chars, 0, length)) != null) {
        throw new IllegalArgumentException(
                JarVerifier.decodeWithKeyTable("", (short)
                        (SeedProvider.seedValue() ^ 0xffff975b)));
      }
    }

    // Both appends happen only after every check passes, so a rejected part leaves the two lists
    // the same length.
    parts.add(headers);
    bodies.add(body);
    return this;
  }

  /**
   * Append a quoted-string to a StringBuilder.
   */
  public static StringBuilder appendQuoted(StringBuilder target, String key) {
    // Every character except newline, carriage return and double quote is copied unchanged. Those
    // three are each replaced by a string built on the spot. An empty key yields just two quote
    // marks, and the same target is returned.
    target.append('"');
    for (int i = 0, len = key.length(); i < len; i++) {
      char ch = key.charAt(i);
      switch (ch) {
        case '\n': {
          short seed = (short) (XorShiftState.seedValue() ^ 0xffffd914);
          int[] chars = new int["".length()];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            int index = codec.toIndex(codePoint);
            short[] keys = KeyTable.values;
            // With precedence applied, this is keys[i % n] ^ (seed + i).
            chars[length] = codec.fromIndex(index - (keys[length % keys.length] ^ seed + length));
            length++;
          }
          target.append(new String(chars, 0, length));
          break;
        }
        case '\r': {
          short seed = (short) (KeyProviderE.keyValue() ^ 0x3ec9);
          int[] chars = new int["".length()];
          CodePointIterator iterator = new CodePointIterator("");
          int length = 0;
          while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The seed is counted twice, and the position is added to the index.
            chars[length] = codec.fromIndex(seed + seed + length + codec.toIndex(codePoint));
            length++;
          }
          target.append(new String(chars, 0, length));
          break;
        }
        case '"':
          // A double quote in the key is replaced by a helper-built string instead of being
          // copied.
          target.append(LegacyUtils.decodeStringShift("", (short)
              (SeededRandom.nextInt() ^ 0xffffd8fb)));
          break;
        default:
          target.append(ch);
      }
    }
    target.append('"');
    return target;
  }

  public MultipartBuilder addFormField(String name, String value) {
    // This adds a part with no filename. The body comes from the string with a null media type.
    return addFormDataPart(name, null, RequestBody.createFromString(null, value));
  }

  public MultipartBuilder addFormDataPart(String name, String filename, RequestBody value) {
    // A null name throws NullPointerException before any header text is built.
    if (name == null) {
      short seed = (short) (SeededRandom.nextInt() ^ 0xffffb86a);
      int[] chars = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int length = 0;
      while (iterator.hasNext()) {
        int codePoint = iterator.next();
        CharCodec codec = CharCodec.of(codePoint);
        chars[length] = codec.fromIndex(seed + length + codec.toIndex(codePoint));
        length++;
      }
      throw new NullPointerException(new String(chars, 0, length));
    }
    // The header value starts with a fixed string from a helper, followed by the quoted name.
    StringBuilder disposition = new StringBuilder(AppUtils.decodeStringWithKey("", (short)
        (ConfigSeedSource.keyValue() ^ 0xfffffc4b)));
    appendQuoted(disposition, name);

    // A filename adds a shift-built separator and then the quoted filename. A null filename adds
    // nothing.
    if (filename != null) {
      short seed = (short) (ConfigSeedSource.keyValue() ^ 0xffffe714);
      int[] chars = new int["".length()];
      CodePointIterator iterator = new CodePointIterator("");
      int length = 0;
      while (iterator.hasNext()) {
        int codePoint = iterator.next();
        CharCodec codec = CharCodec.of(codePoint);
        chars[length] = codec.fromIndex(seed + seed + seed + length + codec.toIndex(codePoint));
        length++;
      }
      disposition.append(new String(chars, 0, length));
      appendQuoted(disposition, filename);
    }

    // A single header is built from a helper-built name and the disposition text. It still goes
    // through the header-name checks in addPartWithHeaders.
    return addPartWithHeaders(
        Headers.of(StringDecoderC.decodeStringAlt("", (short)
            (SeedGenerator.getSeed() ^ 0xffffc309), (short) (SeedGenerator.getSeed() ^
            0xffffbca0)), disposition.toString()),
        value);
  }

  /**
   * Assemble the specified parts into a request body.
   */
  public RequestBody build() {
    // At least one part is required, so a builder with no parts throws IllegalStateException.
    if (parts.isEmpty()) {
      throw new IllegalStateException(CryptoUtils.decodeString("", (short)
          (RandomBits.getSeed() ^ 0x1a7b), (short) (RandomBits.getSeed() ^ 0x1178)));
    }
    return new MultipartBody(contentType, boundary, parts, bodies);
  }
}
