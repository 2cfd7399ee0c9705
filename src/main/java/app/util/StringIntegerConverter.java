/*
 * Converts between String and Integer. The forward direction uses Integer.decode, so "0x10", "#10"
 * and "020" all yield 16, and malformed input throws NumberFormatException. The backward direction
 * uses toString, so 16 always becomes "16" in decimal.
 */
package app.util;

import java.io.Serializable;

public final class StringIntegerConverter extends TwoWayConverter<Integer, String> implements Serializable {
   public static final long SERIAL_VERSION = 1L;
   public static final StringIntegerConverter INSTANCE = new StringIntegerConverter();

   @Override
   public Integer doForward(String value) {
      return Integer.decode(value);
   }

   @Override
   public String doBackward(Integer value) {
      // A null Integer throws NullPointerException here.
      return value.toString();
   }

   private Object resolveInstance() {
      return INSTANCE;
   }

   @Override
   public String toString() {
      short key = (short)(MersenneTwister.getSeedInt() ^ -28036);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int index;
      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(key + key + key + index + category.encodeValue(codePoint));
      }

      return new String(chars, 0, index);
   }
}
