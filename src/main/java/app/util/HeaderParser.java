/*
 * Splits header-like text into a name and a value, provided it starts with one of two prefixes
 * computed at call time. The split happens at the first ':' found from index 6. Characters from
 * index 6 up to the colon become the name, which is null when the colon sits at index 6.
 * Everything after the colon becomes the value, and a missing prefix or colon yields null.
 */
package app.util;

public final class HeaderParser extends BaseParser {
   @Override
   public ParseResult parse(ScanResult result) {
      String text = BaseParser.getText(result);
      // decode the first accepted prefix
      short key = (short)(SeedSource.value() ^ 0xffffe105);
      short step = (short)(SeedSource.value() ^ 0xffff9066);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int length = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharCodec codec = CharCodec.of(codePoint);
         codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (length * step ^ key));
         length++;
      }

      // Only when the first prefix misses is the second one computed and tried.
      boolean startsWith = text.startsWith(new String(codePoints, 0, length));
      if (!startsWith) {
         // decode the second accepted prefix
         short altKey = (short)(SaltSource.value() ^ 0x2711);
         short altOffset = (short)(SaltSource.value() ^ 0x7616);
         int[] altCodePoints = new int["".length()];
         CharCursor altCursor = new CharCursor("");
         int altLength = 0;
         while (altCursor.hasNext()) {
            int codePoint = altCursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            altCodePoints[altLength] = codec.fromValue(codec.toValue(codePoint) - (altKey + altLength) + altOffset);
            altLength++;
         }

         if (!text.startsWith(new String(altCodePoints, 0, altLength))) {
            return null;
         }
      }

      // 58 is the character code of ':'; the search starts at index 6. Example: if the characters
      // from index 6 on are "foo:bar", name is "foo" and value is "bar".
      int colon = text.indexOf(58, 6);
      if (colon < 0) {
         return null;
      } else {
         String name = null;
         if (colon > 6) {
            name = text.substring(6, colon);
         }

         String value = text.substring(colon + 1);
         return new ParseResult(value, name);
      }
   }
}
