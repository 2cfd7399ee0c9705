/*
 * Wraps a Class as a key whose equality and hash follow the wrapped class alone, so two keys built
 * from the same Class are interchangeable in hash-based collections. Its text form puts a decoded
 * label before the class name, and getReflectedChecked always ends by throwing.
 */
package app.util;

import java.io.Serializable;

public class ClassKey2 extends ReferenceBase implements Serializable {
   public final Class clazz;

   public ClassKey2(Class clazz) {
      super(1);
      this.clazz = clazz;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClassKey2)) {
         return false;
      } else {
         ClassKey2 key = (ClassKey2)other;
         // A null clazz would throw here and in hashCode, because the constructor stores its
         // argument without checking it.
         return this.clazz.equals(key.clazz);
      }
   }

   @Override
   public int hashCode() {
      return this.clazz.hashCode();
   }

   @Override
   public String toString() {
      return (new StringBuilder()).append(AppUtils.decodeStringOffset("", (short)(MersenneTwister.getSeedInt() ^ 0xffffae74))).append(this.clazz.getName()).toString();
   }

   @Override
   public SerialForm getReflectedChecked() {
      // Builds the exception message one character at a time, subtracting a key made from a shared
      // table, the index and two seed values; the message is then thrown rather than returned.
      short base = (short)(XorShiftState.seedValue() ^ 0xffffb67b);
      short step = (short)(XorShiftState.seedValue() ^ 0xffffc50a);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;

      while(cursor.hasNext()) {
         int c = cursor.nextChar();
         Utf8Category category = Utf8Category.of(c);
         int value = category.encodeValue(c);
         short[] table = ShortTable.table;
         codes[index] = category.decodeValue(value - (table[index % table.length] ^ index * step + base));
         index++;
      }

      String message = new String(codes, 0, index);
      throw new UnsupportedOperationException(message);
   }
}
