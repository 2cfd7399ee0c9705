/*
 * Accepts a value that CharClassifier reports as valid. For any other value, throws a JSON syntax
 * error that carries the value as its argument.
 */
package app.util;

public class ArgumentValidator implements ValueCallback2 {
  @Override
  public void onValue(String value, KeyValueStore2 arg) throws JsonSyntaxError {
    if (CharClassifier.isValid(value)) return;

    Object[] args = {value};
    short key = (short) (KeyBase.get() ^ 0xffffd890);
    int[] codes = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int count = 0;
    while (cursor.hasMore()) {
      int ch = cursor.nextCodePoint();
      CharCodec codec = CharCodec.of(ch);
      // Each code point of the message is shifted down by twice the key plus its position.
      codes[count] = codec.fromCode(codec.toCode(ch) - (key + key + count));
      count++;
    }
    String message = new String(codes, 0, count);
    throw new JsonSyntaxError(message, args);
  }
}
