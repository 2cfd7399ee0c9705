/*
 * Holds a parsed name and descriptor pair: the name is reduced to a URL host for matching, and the
 * descriptor has its prefix split off, with the remainder decoded into a ByteString2. The
 * constructor throws IllegalArgumentException for a descriptor with neither recognised prefix or
 * with a remainder that cannot be decoded. Equality and hashing use binaryName, prefix and type,
 * and toString rebuilds the descriptor text from prefix and type.
 */
package app.util;

public final class TypeDescriptor4 {
   public static final String DECODED_TEXT;
   public final String binaryName;
   public final String mangledName;
   public final String prefix;
   public final ByteString2 type;

   static {
      // Builds DECODED_TEXT once, at class load, by shifting each character with a key that
      // combines the index with two seed-derived values.
      int key = HashSeed.key() ^ 0xba016651;
      short base = (short)(Randomizer.key() ^ key);
      short step = (short)(Randomizer.key() ^ (0x6357a171 ^ 0x6357eb37));
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext()) {
         int c = cursor.nextChar();
         Utf8Category category = Utf8Category.of(c);
         codes[index] = category.decodeValue(category.encodeValue(c) - (index * step ^ base));
         index++;
      }
      DECODED_TEXT = new String(codes, 0, index);
   }

   public TypeDescriptor4(String binaryName, String descriptor) {
      this.binaryName = binaryName;
      boolean hasPrefix = binaryName.startsWith(StringDecoderC.decodeString("", (short)(XorShiftState.seedValue() ^ 0xfffff485), (short)(XorShiftState.seedValue() ^ 0xffffdf6f)));
      String leading = LegacyUtils.decode("", (short)(MersenneTwister.getSeedInt() ^ 0xffffeacf));
      // A name that carries the prefix loses its first two characters before the leading text is
      // prepended. HttpUrl.get then parses the result and keeps only its canonical host, throwing
      // IllegalArgumentException if the text is not a valid URL.
      this.mangledName = hasPrefix ? HttpUrl.get(leading + binaryName.substring(2)).host() : HttpUrl.get(leading + binaryName).host();
      String shortPrefix = JarVerifier.decode("", (short)(XorShiftState.seedValue() ^ 0xffff9497));
      if (descriptor.startsWith(shortPrefix)) {
         this.prefix = shortPrefix;
         // The matching prefix is stored and the characters after the first five (seven in the
         // other branch) are decoded; a null result is rejected further down.
         this.type = ByteString2.decode(descriptor.substring(5));
      } else {
         String longPrefix = JarVerifier.decodeAlternate("", (short)(Randomizer.key() ^ 0x3d62));
         if (!descriptor.startsWith(longPrefix)) {
            // Neither prefix matched, so the message is a decoded label followed by the offending
            // descriptor.
            StringBuilder builder = new StringBuilder();
            short key = (short)(Randomizer.key() ^ 0x41a9);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
               int c = cursor.nextChar();
               Utf8Category category = Utf8Category.of(c);
               codes[index] = category.decodeValue(key + key + key + index + category.encodeValue(c));
               index++;
            }
            String message = builder.append(new String(codes, 0, index)).append(descriptor).toString();
            throw new IllegalArgumentException(message);
         }

         this.prefix = longPrefix;
         this.type = ByteString2.decode(descriptor.substring(7));
      }

      // A null from ByteString2.decode becomes an exception, so every constructed instance has the
      // non-null type that equals, hashCode and toString depend on.
      if (this.type == null) {
         throw new IllegalArgumentException(AppUtils.decodeStringWithKey("", (short)(SeedProvider.key() ^ 0xffffc5c7)) + descriptor);
      }
   }

   public boolean matchesName(String name) {
      // For prefixed names, a candidate matches when everything after its first dot equals
      // mangledName exactly and case-sensitively. With mangledName b.c, the name a.b.c matches,
      // but x.a.b.c and b.c do not. A name with no dot is compared whole.
      if (this.binaryName.startsWith(StringDecoderC.decodeText("", (short)(Randomizer.key() ^ 0x1fbe), (short)(Randomizer.key() ^ 0x32c3)))) {
         int dot = name.indexOf('.');
         if (name.length() - dot - 1 == this.mangledName.length()) {
            String expected = this.mangledName;
            if (name.regionMatches(false, dot + 1, expected, 0, expected.length())) {
               return true;
            }
         }

         return false;
      } else {
         // Otherwise only exact equality counts.
         return name.equals(this.mangledName);
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof TypeDescriptor4) {
         String name = this.binaryName;
         TypeDescriptor4 descriptor = (TypeDescriptor4)other;
         if (name.equals(descriptor.binaryName) && this.prefix.equals(descriptor.prefix) && this.type.equals(descriptor.type)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Uses the same fields as equals; mangledName is left out because it follows from
      // binaryName. 17 * 31 is 527, added to the first hash before the multiply-by-31 chain.
      return ((this.binaryName.hashCode() + 17 * 31) * 31 + this.prefix.hashCode()) * 31 + this.type.hashCode();
   }

   @Override
   public String toString() {
      // Rebuilds the descriptor text from the stored prefix and the value encoded back by
      // ByteString2.
      return (new StringBuilder()).append(this.prefix).append(this.type.encode()).toString();
   }
}
