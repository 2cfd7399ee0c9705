/*
 * Builds the single shared Hasher2 held in the constant field once, when the class is first
 * initialized. It decodes a name with one helper, then decodes a value with an inline loop keyed
 * from KeyProviderC, and passes both to a DigestHashFunction.
 */
package app.util;

public class ConstantsHolder {
  public static final Hasher2 constants;

  static {
    String name = LegacyUtils.decodeStringShift("", (short) (KeyProviderE.getKey() ^ 26701));
    short key = (short) (KeyProviderC.getKey() ^ (-31996));
    int[] decoded = new int["".length()];
    CharCursor charCursor = new CharCursor("");
    int i = 0;
    while (charCursor.hasNext()) {
      int nextChar = charCursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(nextChar);
      // Each code point is offset by twice the key plus its own position, so equal input
      // characters at different positions decode to different values.
      decoded[i] = category.decodeValue(key + key + i + category.codeOf(nextChar));
      i++;
    }
    String value = new String(decoded, 0, i);
    constants = new DigestHashFunction(name, value);
  }
}
