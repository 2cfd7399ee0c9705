/*
 * Abstract holder of a Context, a tag and two Clock2 values. Its static factories build a
 * CacheKey: create derives the tag from seeded key values, while createWithTag takes the caller's
 * tag. NAME is computed once.
 */
package app.util;

import android.content.Context;

public abstract class ConfigFactory {
   public static final String NAME;
   static {
      int a = SeedGenerator.getSeed() ^ (0x6b12ff06 ^ 0xf678dab0);
      short b = (short)(SeedGenerator.getSeed() ^ a);
      int[] b0 = new int["".length()];
      CharCursor c = new CharCursor("");
      int i = 0;

      while(c.hasNext()) {
         int ch = c.nextChar();
         Utf8Category category = Utf8Category.kindOf(ch);
         b0[i] = category.decodeValue(b + b + i + category.encodeValue(ch));
         ++i;
      }

      NAME = new String(b0, 0, i);
   }

   /**
    * The tag is rebuilt from KeyProviderC's seed on every call, and each call returns a new
    * CacheKey.
    */
   public static ConfigFactory create(Context context, Clock2 clock0, Clock2 clock1) {
      short b = (short)(KeyProviderC.getSeed() ^ 0xffffb5bc);
      int[] b0 = new int["".length()];
      CharCursor c = new CharCursor("");
      int i = 0;

      while(c.hasNext()) {
         int ch = c.nextChar();
         Utf8Category category = Utf8Category.kindOf(ch);
         int code = category.encodeValue(ch);
         short[] table = ShortTable.values;
         b0[i] = category.decodeValue(code - (table[i % table.length] ^ b + i));
         ++i;
      }

      String tag = new String(b0, 0, i);
      return new CacheKey(context, clock0, clock1, tag);
   }

   public static ConfigFactory createWithTag(Context context, Clock2 clock0, Clock2 clock1, String tag) {
      return new CacheKey(context, clock0, clock1, tag);
   }

   public abstract Context getContext();

   public abstract String getTag();

   public abstract Clock2 getPrimary();

   public abstract Clock2 getSecondary();
}
