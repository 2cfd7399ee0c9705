/*
 * Turns hex text into ByteArrayValue objects under type id 2079 and reports a value's size as its
 * byte length.
 */
package app.util;

/**
 * Converts hex strings to {@link $ByteArrayValue}s and reports their sizes.
 */
public class ByteBlobSerializer extends DigitTester {
  @Override public short getTypeId() {
    return 2079;
  }

  /**
   * The cast is unchecked, so any model that is not a ByteArrayValue throws ClassCastException.
   */
  @Override public int getSize(Object model) {
    return ((ByteArrayValue) model).getLength();
  }

  @Override public Object deserialize(String dataString, KeyValueStore2 deserializer)
      throws JsonSyntaxException {
    byte[] data = HexCodec2.fromHex(dataString);

    // Non-null data from fromHex is wrapped as it is, and a null result goes to the
    // JsonSyntaxException branch.
    if (data != null) {
      return new ByteArrayValue(data);
    } else {
      // The exception gets two arguments: the rejected input text first, then a string built by
      // the loop below.
      Object[] args = new Object[2];
      args[0] = dataString;
      short key = (short) (SeedProvider.seedValue() ^ 0xffffe7d5);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.next();
        Glyph glyph = Glyph.of(codePoint);
        codes[i] = glyph.fromCode(key + key + key + i + glyph.toCode(codePoint));
        i++;
      }
      args[1] = new String(codes, 0, i);
      String message = MessageDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffde88),
          (short) (XorShiftState.seedValue() ^ 0xffffc92e));
      throw new JsonSyntaxException(message, args);
    }
  }
}
