/*
 * Pair of two final strings. The constructor rejects a null first or second through
 * Preconditions6.checkNotNull, each with a message decoded at runtime, and toString joins the two
 * around a separator that is decoded the same way.
 */
package app.util;

public final class StringPair2 {
   public final String first;
   public final String second;

   /**
    * The resolver is ignored; this overload only delegates.
    */
   public StringPair2(String first, String second, NullResolver resolver) {
      this(first, second);
   }

   public StringPair2(String first, String second) {
      this.first = Preconditions6.checkNotNull(first, ApkPathResolver.decodeXorText("", (short)(KeyProviderC.getKey() ^ 0xffff8608)));
      short seed = (short)(KeyProviderC.getKey() ^ 0xffffddb1);
      int[] decoded = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int length;
      // Decode the null-check message one character at a time
      for(length = 0; cursor.hasNext(); ++length) {
         int next = cursor.nextChar();
         CharCodec codec = CharCodec.kindOf(next);
         int code = codec.encodeValue(next);
         decoded[length] = codec.decodeValue(code - (seed + seed + seed + length));
      }

      // The message is built on every construction, before second is checked, even when second is
      // non-null.
      this.second = Preconditions6.checkNotNull(second, new String(decoded, 0, length));
   }

   public String getFirst() {
      return this.first;
   }

   public String getSecond() {
      return this.second;
   }

   @Override
   public String toString() {
      return this.first + JarVerifier.decodeWithOffset("", (short)(DeviceSeedSource.getSeed() ^ 0x7762)) + this.second;
   }
}
