/*
 * A DOM element on an Apache HTMLDocumentImpl that exposes typed properties, each kept as one
 * attribute of the element. Every accessor works out its attribute name at call time, then reads
 * or writes that attribute through the inherited getAttribute and setAttribute, or through the
 * flag helpers. Some names come from a static decode helper given 16-bit keys; others come from an
 * inline loop that shifts each code point of a literal by a key and its position. Integers travel
 * as decimal text, and description and type name keep only one character. moveToIndex and
 * getIndexInParent share one position rule that counts only TypedNode siblings under a
 * ProtoBuilderInterface parent.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;
import org.w3c.dom.Node;

public class HtmlAttributeElement5 extends BaseHtmlElement implements TypedNode {
   public static final long serialVersionUID = -2406518157464313922L;

   public HtmlAttributeElement5(HTMLDocumentImpl document, String tagName) {
      super(document, tagName);
   }

   @Override
   public void setFlag(boolean value) {
      // Writes through setFlagValue rather than setAttribute. Its name comes from
      // decodeWithDoubleKey, given a seed value XORed with a constant and cut to 16 bits by the
      // short cast.
      this.setFlagValue(JarVerifier.decodeWithDoubleKey("", (short)(XorShiftState.seedValue() ^ 42002)), value);
   }

   @Override
   public void setDescription(String value) {
      // Only the first character is stored.
      String firstChar;
      // A null value and values of length zero or one pass through unchanged; longer ones keep
      // substring(0, 1), so "abc" is stored as "a".
      if (value != null && value.length() > 1) {
         firstChar = value.substring(0, 1);
      } else {
         firstChar = value;
      }

      this.setAttribute(
         LegacyUtils.decodeStringKeyed("", (short)(KeyProviderE.getValue() ^ 14594), (short)(KeyProviderE.getValue() ^ 29949)),
         firstChar
      );
   }

   @Override
   public void setTitle(String value) {
      this.setAttribute(LegacyUtils.decodeStringShift("", (short)(KeyProviderE.getValue() ^ 32059)), value);
   }

   @Override
   public void setName(String value) {
      // Both shifts come from the same seed source, each XORed with its own constant and narrowed
      // to 16 bits.
      short key = (short)(SeedProvider.seedValue() ^ 40897);
      short offset = (short)(SeedProvider.seedValue() ^ 56576);
      // The array is sized to the literal's char count, and count tells the String constructor how
      // many slots the loop filled.
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            this.setAttribute(attributeName, value);
            return;
         }

         // Each encoded value drops by key plus position, then by offset: with key 10 and offset
         // 4, the value at position 2 drops by 16.
         codePoints[count] = category.decodeValue(category.encodeValue(codePoint) - (key + count) - offset);
         ++count;
      }
   }

   @Override
   public void setNote(String value) {
      this.setAttribute(CryptoUtils.decodeString("", (short)(KeyProviderE.getValue() ^ 153), (short)(KeyProviderE.getValue() ^ 29039)), value);
   }

   @Override
   public void setOrdinal(int value) {
      // The ordinal is stored as decimal text, so -7 becomes "-7"; getOrdinal reads it back
      // through parseIntValue.
      String text = String.valueOf(value);
      short key = (short)(SeedProvider.seedValue() ^ 33998);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            this.setAttribute(attributeName, text);
            return;
         }

         short[] table = ShortTable.values;
         // + binds tighter than ^, so the table entry is XORed with key + count, not with key
         // alone; count % table.length cycles through the table when the literal is longer than
         // it.
         codePoints[count] = category.decodeValue(category.encodeValue(codePoint) - (table[count % table.length] ^ key + count));
         ++count;
      }
   }

   @Override
   public void moveToIndex(int index) {
      // The index counts only TypedNode children of a ProtoBuilderInterface parent; any other
      // parent skips the scan and the node is appended.
      Node parent = this.getParentNode();
      if (parent instanceof ProtoBuilderInterface) {
         Node child = parent.getFirstChild();

         // Only siblings of the same kind count towards the index.
         while(child != null) {
            if (child instanceof TypedNode) {
               if (index == 0) {
                  // Reaching this at the wanted slot means the node is already in place, so
                  // nothing is moved.
                  if (this != child) {
                     // DOM insertBefore first detaches this from its current position, so the node
                     // moves rather than being copied.
                     parent.insertBefore(this, child);
                  }

                  return;
               }

               --index;
            }

            child = child.getNextSibling();
         }
      }

      // Also reached when index is at least the number of TypedNode siblings: for children [A,
      // text, B] with A and B typed, index 5 puts this last.
      parent.appendChild(this);
   }

   @Override
   public void setAlias(String value) {
      short key = (short)(SeededRandom.nextInt() ^ 64494);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            this.setAttribute(attributeName, value);
            return;
         }

         short[] table = ShortTable.values;
         // This parses as table entry XOR (2 * key + count), and the result is added to the
         // encoded value rather than subtracted.
         codePoints[count] = category.decodeValue(
            (table[count % table.length] ^ key + key + count) + category.encodeValue(codePoint)
         );
         ++count;
      }
   }

   @Override
   public void setPrefix(String value) {
      short key = (short)(RandomBits.getSeed() ^ 13627);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            this.setAttribute(attributeName, value);
            return;
         }

         // With key 10, the encoded value at position 3 is lowered by 13.
         codePoints[count] = category.decodeValue(category.encodeValue(codePoint) - (key + count));
         ++count;
      }
   }

   @Override
   public void setHint(String value) {
      this.setAttribute(
         StringDecoderC.decodeWithSeed("", (short)(SeededRandom.nextInt() ^ 47864), (short)(SeededRandom.nextInt() ^ 47825)),
         value
      );
   }

   @Override
   public String getPrefix() {
      short key = (short)(RandomBits.getSeed() ^ 22547);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            return this.getAttribute(attributeName);
         }

         // Three times the key plus the position is added; with key 2, position 1 adds 7.
         codePoints[count] = category.decodeValue(key + key + key + count + category.encodeValue(codePoint));
         ++count;
      }
   }

   @Override
   public String getSource() {
      // Reads pass through normalizeAttributeValue, while setSource writes the value unchanged.
      return normalizeAttributeValue(
         this.getAttribute(AppUtils.decodeStringOffset("", (short)(MersenneTwister.getSeedInt() ^ 51275)))
      );
   }

   @Override
   public String getDescription() {
      return this.getAttribute(
         StringDecoderC.decodeWithKeys("", (short)(MersenneTwister.getSeedInt() ^ 37779), (short)(MersenneTwister.getSeedInt() ^ 51740))
      );
   }

   @Override
   public String getDefaultValue() {
      return this.getAttribute(
         JarVerifier.decodeWithDoubleKey("", (short)(MersenneTwister.getSeedInt() ^ 46609))
      );
   }

   @Override
   public String getSuffix() {
      return this.getAttribute(
         AppUtils.decodeStringWithKey("", (short)(SeedProvider.seedValue() ^ 42207))
      );
   }

   @Override
   public String getTypeName() {
      String value = this.getAttribute(
         LegacyUtils.decodeStringShift("", (short)(SeedProvider.seedValue() ^ 55083))
      );
      String firstChar;
      // Reads apply the same one-character cut as setDescription, so a longer stored value comes
      // back as its first character, and null stays null.
      if (value != null && value.length() > 1) {
         firstChar = value.substring(0, 1);
      } else {
         firstChar = value;
      }

      return firstChar;
   }

   @Override
   public void setSuffix(String value) {
      short key = (short)(RandomBits.getSeed() ^ 13702);
      short offset = (short)(RandomBits.getSeed() ^ 17861);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            this.setAttribute(attributeName, value);
            return;
         }

         // Subtracts key plus position and then adds offset back: with key 10 and offset 4,
         // position 1 drops by a net 7.
         codePoints[count] = category.decodeValue(category.encodeValue(codePoint) - (key + count) + offset);
         ++count;
      }
   }

   @Override
   public void setSource(String value) {
      this.setAttribute(
         StringDecoderC.decodeWithMask("", (short)(RandomBits.getSeed() ^ 7536), (short)(RandomBits.getSeed() ^ 589)),
         value
      );
   }

   @Override
   public void setTypeName(String value) {
      short key = (short)(SeededRandom.nextInt() ^ 40664);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            this.setAttribute(attributeName, value);
            return;
         }

         // The shift is key XOR position: key 6 at position 3 subtracts 6 ^ 3 = 5.
         codePoints[count] = category.decodeValue(category.encodeValue(codePoint) - (key ^ count));
         ++count;
      }
   }

   @Override
   public String getCode() {
      short key = (short)(XorShiftState.seedValue() ^ 61572);
      short step = (short)(XorShiftState.seedValue() ^ 49639);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            return this.getAttribute(attributeName);
         }

         // * binds before ^, so this is key ^ (count * step); key 6 and step 2 at position 3 give
         // 6 ^ 6 = 0, leaving that code point's value unchanged.
         codePoints[count] = category.decodeValue(category.encodeValue(codePoint) - (key ^ count * step));
         ++count;
      }
   }

   @Override
   public String getTitle() {
      return this.getAttribute(
         TimeUpdateBaseKeys.decodeText("", (short)(KeyProviderE.getValue() ^ 25023))
      );
   }

   @Override
   public String getAlias() {
      return this.getAttribute(
         CryptoUtils.decodeWithKeyPair("", (short)(XorShiftState.seedValue() ^ 64226), (short)(XorShiftState.seedValue() ^ 60875))
      );
   }

   @Override
   public String getNote() {
      return this.getAttribute(
         LegacyUtils.decodeStringKeyed("", (short)(SeededRandom.nextInt() ^ 47889), (short)(SeededRandom.nextInt() ^ 35521))
      );
   }

   @Override
   public String getLabel() {
      short key = (short)(MersenneTwister.getSeedInt() ^ 41197);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            // Unlike getTitle and getNote, the raw attribute goes through normalizeAttributeValue
            // before it is returned.
            return normalizeAttributeValue(this.getAttribute(attributeName));
         }

         // Adds key XOR position: key 6 at position 1 adds 7.
         codePoints[count] = category.decodeValue((key ^ count) + category.encodeValue(codePoint));
         ++count;
      }
   }

   @Override
   public void setLabel(String value) {
      short key = (short)(RandomBits.getSeed() ^ 18469);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            this.setAttribute(attributeName, value);
            return;
         }

         codePoints[count] = category.decodeValue(key + key + key + count + category.encodeValue(codePoint));
         ++count;
      }
   }

   @Override
   public boolean isFlagged() {
      return this.isFlagSet(
         StringDecoderC.decodeWithSeed("", (short)(ConfigSeedSourceKeys.getValue() ^ 58120), (short)(ConfigSeedSourceKeys.getValue() ^ 55872))
      );
   }

   @Override
   public int getRank() {
      short key = (short)(KeyProviderE.getValue() ^ 7552);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            // The attribute text is turned into an int by parseIntValue.
            return parseIntValue(this.getAttribute(attributeName));
         }

         // Adds key plus position to each encoded value: key 6 at position 2 adds 8.
         codePoints[count] = category.decodeValue(key + count + category.encodeValue(codePoint));
         ++count;
      }
   }

   @Override
   public int getOrdinal() {
      short key = (short)(SeededRandom.nextInt() ^ 55626);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;

      while(true) {
         Utf8Category category;
         int codePoint;
         if (cursor.hasNext()) {
            codePoint = cursor.nextChar();
            category = Utf8Category.kindOf(codePoint);
         } else {
            String attributeName = new String(codePoints, 0, count);
            return parseIntValue(this.getAttribute(attributeName));
         }

         short[] table = ShortTable.values;
         // Same shift shape as the name loop in setOrdinal, with the table entry XORed with key +
         // count, but built from a different seed source and constant.
         codePoints[count] = category.decodeValue(category.encodeValue(codePoint) - (table[count % table.length] ^ key + count));
         ++count;
      }
   }

   @Override
   public void setPosition(int value) {
      // The position is stored as decimal text under a name from decodeWithOffset.
      String text = String.valueOf(value);
      this.setAttribute(
         CryptoUtils.decodeWithOffset("", (short)(SeededRandom.nextInt() ^ 47487), (short)(SeededRandom.nextInt() ^ 62721)),
         text
      );
   }

   @Override
   public int getIndexInParent() {
      // Counts with the same rule as moveToIndex, so for children [A, text, this] with A typed it
      // returns 1. A detached element has a null parent, which fails the instanceof test and
      // yields -1.
      Node parent = this.getParentNode();
      if (parent instanceof ProtoBuilderInterface) {
         Node child = parent.getFirstChild();

         int index;
         for(index = 0; child != null; child = child.getNextSibling()) {
            if (child instanceof TypedNode) {
               if (child == this) {
                  return index;
               }

               ++index;
            }
         }
      }

      return -1;
   }
}
