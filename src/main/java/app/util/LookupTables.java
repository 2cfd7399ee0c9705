/*
 * Builds two TypedKey constants once, at class load. Each key's name comes from walking a string's
 * code points: every point is mapped through its Utf8Category, offset by a per-index key, and
 * mapped back. The first name uses a single seed-derived key plus the index. The second uses two
 * seed-derived keys combined with an entry from ShortTable, cycling through that table by index.
 */
package app.util;

public final class LookupTables {

   public static final TypedKey<ContextValue> keyTable;
   public static final TypedKey<Metadata> valueTable;

   static {
      short key = (short) (SeededRandom.nextInt() ^ 0xffffa109);
      final int[] underlyingArray2 = new int["".length()];
      int i = 0;
      CharCursor charArray = new CharCursor("");
      while (charArray.hasNext()) {
         int codePoint = charArray.nextChar();
         Utf8Category c = Utf8Category.kindOf(codePoint);
         int charIndex = i;
         // The offset for position i is key + i, so consecutive code points shift by consecutive
         // amounts.
         int charKey = key + charIndex;
         int encoded = c.encodeValue(codePoint);
         int adjustedValue = charKey + encoded;
         int decoded = c.decodeValue(adjustedValue);
         underlyingArray2[charIndex] = decoded;
         i++;
      }
      String decodedKey = new String(underlyingArray2, 0, i);  // truncate to actual length
      keyTable = TypedKey.of(decodedKey);

      short keyA = (short) (SeedProvider.seedValue() ^ 0xfffff649);
      short keyB = (short) (SeedProvider.seedValue() ^ 0xffff8B44);
      final int[] underlyingArray = new int["".length()];
      int index = 0;
      CharCursor charArray1 = new CharCursor("");
      while (charArray1.hasNext()) {
         int codePoint = charArray1.nextChar();
         Utf8Category c = Utf8Category.kindOf(codePoint);
         int encoded = c.encodeValue(codePoint);
         // The modulo keeps the table index in range for a string of any length. With a 4-entry
         // table, index 5 reads entry 1.
         int gridIndex = index % ShortTable.table.length;
         short gridValue = ShortTable.table[gridIndex];
         // The per-index key is 2*keyA + index*keyB. It is XORed with the table entry before the
         // encoded value is added.
         int dynamicKey = keyA + keyA + (index * keyB);
         int differedKey = gridValue ^ dynamicKey;
         int finalAdjusted = differedKey + encoded;
         int decoded = c.decodeValue(finalAdjusted);
         underlyingArray[index] = decoded;
         index++;
      }
      String decodedValue = new String(underlyingArray, 0, index);  // truncate to actual length
      valueTable = TypedKey.of(decodedValue);
   }
}
