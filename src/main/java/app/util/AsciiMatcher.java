/*
 * Accepts only characters with code 127 or below, and is available as a shared INSTANCE whose name
 * is computed by decodeName before the superclass constructor runs.
 */
package app.util;

public final class AsciiMatcher extends NamedConstant {
   public static final AsciiMatcher INSTANCE = new AsciiMatcher();

   public AsciiMatcher() {
      super(decodeName());
   }

   // Decodes the obfuscated matcher name
   private static String decodeName() {
      // Key and step come from KeyProviderC; each output code point mixes the character's encoded
      // value with a KeyTable entry picked by index modulo the table length.
      short key = (short) (KeyProviderC.keyValue() ^ 0xffff88bb);
      short step = (short) (KeyProviderC.keyValue() ^ 0xffffc8c5);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext()) {
         int c = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(c);
         int value = category.encodeValue(c);
         short[] table = KeyTable.table;
         codes[index] = category.decodeValue((table[index % table.length] ^ key + key + index * step) + value);
         index++;
      }
      return new String(codes, 0, index);
   }

   @Override
   public boolean matches(char c) {
      // For example, 'A' (65) matches, while 'é' (233) does not.
      return c <= 127;
   }
}
