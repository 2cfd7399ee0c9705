/*
 * Header reader that turns a bit array of at least 48 bits into text. It first appends bits using
 * BLOCK_SIZE, then reads a value at position 48 with COUNT_BITS width. Finally it adds a fixed
 * fragment, that count and a closing parenthesis, then the string read from position 50.
 */
package app.util;

public final class HeaderDecoder extends HeaderReader {
  public static final int COUNT_BITS = 2;
  public static final int BLOCK_SIZE = 8;
  
  public HeaderDecoder(BitArray bits) {
    super(bits);
  }
  
  @Override
  public String decodeHeader() throws FormatException, CachedException  {
    // Inputs shorter than 48 bits are rejected with FormatException before any field is read.
    if (getBits().getSize() < 48) {
      throw FormatException.getInstance();
    }
    StringBuilder sb = new StringBuilder();
    appendBits(sb, BLOCK_SIZE);
    int count = getReader().readValue(48, COUNT_BITS);
    
    short s = (short) (KeySeed.seedValue() ^ 0xffff9e27);
    short s1 = (short) (KeySeed.seedValue() ^ 0xffff9898);
    int[] iArr = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int next = cursor.nextChar();
      Utf8Category of = Utf8Category.kindOf(next);
      int encoded = of.encodeValue(next);
      short[] table = KeyTable.table;
      iArr[i] = of.decodeValue((table[i % table.length] ^ s + s + i * s1) + encoded);
      i++;
    }
    // Output order: appended bits, the fragment built above, the count, ')', and then the text of
    // the string read at position 50.
    return sb.append(new String(iArr, 0, i)).append(count).append(')')
        .append(getReader().readString(50, null).toText()).toString();
  }
}
