/*
 * Handles DecimalValue as a type: it compares and tests equality through DecimalValue and parses
 * serialized text into one. A NumberFormatException becomes a JsonSyntaxError whose arguments are
 * the bad input and a built string.
 */
package app.util;

public class DecimalTypeHandler extends DigitTester {

  @Override
  public short getTypeCode() {
        return 2552;
  }

  @Override
  public int compare(Object a, Object b) {
    return DecimalValue.compare((DecimalValue) a, (DecimalValue) b);
  }

  @Override
  public boolean equalValues(Object a, Object b) {
    // A b that is not a DecimalValue is unequal, while a is cast without a check and must be a
    // DecimalValue.
    if (b instanceof DecimalValue) {
      return ((DecimalValue) a).equalTo((DecimalValue) b);
    }
    return false;
  }

  @Override
  public Object parseValue(String serializedValue,
      KeyValueStore2 precision) throws JsonSyntaxError {
    try {
      return new DecimalValue(serializedValue);
    } catch (NumberFormatException e) {
      Object[] args = new Object[2];
      args[0] = serializedValue;
      short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffb996);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasMore()) {
        int ch = cursor.nextChar();
        CharCodec mapper = CharCodec.of(ch);
        int code = mapper.toCode(ch);
        short[] keys = KeyTable.keys;
        // XOR binds looser than +, so each code loses the key-table entry at count % keys.length
        // XORed with key + count, cycling through the table.
        codes[count] = mapper.fromCode(code - (keys[count % keys.length] ^ key + count));
        count++;
      }
      args[1] = new String(codes, 0, count);
      // The error message text comes from decodeStringWithKey with a second seed-derived key.
      String message = AppUtils.decodeStringWithKey("", (short) (SeededRandom.nextInt() ^ 0xffffe6fb));
      throw new JsonSyntaxError(message, args);
    }
  }
}
