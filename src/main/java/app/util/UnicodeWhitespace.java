package app.util;

public final class UnicodeWhitespace extends CharMatcher {

   public static final CharMatcher INSTANCE = new UnicodeWhitespace();

   @Override
   public boolean matches(char c) {
      if(c != 32 && c != 133 && c != '\u1680'){
         if (c != '\u2007') {
            if(c != '\u205f' && c != '\u3000' && c != '\u2028' && c != '\u2029'){
               switch(c) {
                  case '\t':
                  case '\n':
                  case '\u000b':
                  case '\f':
                  case '\r':
                     break;
                  default:
                     return c >= '\u2000' && c <= '\u200a';
               }
            }
            return true;
         }
         return false;
      }
      return true;
   }

   @Override
   public String toString() {
      short key = (short) (KeySeed.value() ^ 0x9e5);
      int[] codes = new int["".length()];
      CodePointIterator reader = new CodePointIterator("");
      int i = 0;
      while (reader.hasNext()) {
         int codePoint = reader.nextCodePoint();
         GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
         codes[i] = codec.encode((key ^ i) + codec.decode(codePoint));
         i++;
      }
      return new String(codes, 0, i);
   }

}
