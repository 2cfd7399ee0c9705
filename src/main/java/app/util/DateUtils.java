/*
 * Parses date strings by first trying a per-thread ISO format, which must consume the whole input.
 * If that fails, it tries a shared list of fallback patterns in order. The fallback formats are
 * created lazily as SimpleDateFormat instances with Locale.US and the CacheUtil.UTC time zone.
 * They are cached in slots parallel to the pattern array and only touched while holding the lock
 * on DATE_PATTERNS. Formatting always goes through the ISO format.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
   /**
    * The order of entries is the order the fallbacks are tried, and the first one that matches
    * wins. The array also serves as the lock guarding FALLBACK_FORMATS.
    */
   public static final String[] DATE_PATTERNS;
   /**
    * Slot i caches the format for DATE_PATTERNS[i] and stays null until that pattern is first
    * needed. SimpleDateFormat is not thread-safe, so these instances are shared only under the
    * lock.
    */
   public static final DateFormat[] FALLBACK_FORMATS;
   /**
    * Each thread gets its own DateFormat instance, so ISO parsing and formatting need no locking.
    */
   public static final ThreadLocal<DateFormat> ISO_FORMAT;
   public static final long MAX_DATE_MILLIS = 253402300799999L;

   static {
      short key1 = (short)(SeededRandom.nextInt() ^ -27739);
      short key2 = (short)(SeededRandom.nextInt() ^ -19547);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");

      int index;
      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(key1 + index + category.encodeValue(codePoint) - key2);
      }

      String pattern1 = new String(chars, 0, index);
      key1 = (short)(KeyProviderE.deviceKey() ^ 17191);
      key2 = (short)(KeyProviderE.deviceKey() ^ 2047);
      chars = new int["".length()];
      cursor = new CharCursor("");

      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(category.encodeValue(codePoint) - (key1 + index) - key2);
      }

      String pattern2 = new String(chars, 0, index);
      key1 = (short)(XorShiftState.seedValue() ^ -23777);
      key2 = (short)(XorShiftState.seedValue() ^ -13280);
      chars = new int["".length()];
      cursor = new CharCursor("");

      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         short[] table = ShortTable.VALUES;
         chars[index] = category.decodeValue(category.encodeValue(codePoint) - (table[index % table.length] ^ index * key2 + key1));
      }

      String pattern3 = new String(chars, 0, index);
      key1 = (short)(KeyProviderC.keyValue() ^ -26818);
      chars = new int["".length()];
      cursor = new CharCursor("");

      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(category.encodeValue(codePoint) - (key1 ^ index));
      }

      String pattern4 = new String(chars, 0, index);
      key1 = (short)(RandomBits.getSeed() ^ 27247);
      key2 = (short)(RandomBits.getSeed() ^ 5368);
      chars = new int["".length()];
      cursor = new CharCursor("");

      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(category.encodeValue(codePoint) - (index * key2 ^ key1));
      }

      String pattern5 = new String(chars, 0, index);
      String pattern6 = StringDecoderC.decodeKeyedPair("", (short)(RandomBits.getSeed() ^ 20389), (short)(RandomBits.getSeed() ^ 18752));
      key1 = (short)(SeededRandom.nextInt() ^ -1682);
      chars = new int["".length()];
      cursor = new CharCursor("");

      for(index = 0; cursor.hasNext(); ++index) {
         int codePoint = cursor.nextChar();
         Utf8Category category = Utf8Category.kindOf(codePoint);
         chars[index] = category.decodeValue(category.encodeValue(codePoint) - (key1 + key1 + index));
      }

      // Fifteen entries are listed, and their position here sets the fallback order in parseDate.
      DATE_PATTERNS = new String[]{pattern1, pattern2, pattern3, pattern4, pattern5, pattern6, new String(chars, 0, index),
              JarVerifier.decodeWithDoubleKey("", (short)(SeedProvider.seedValue() ^ -25803)),
              JarVerifier.decodeWithTable("", (short)(RandomBits.getSeed() ^ 17096)),
              AppUtils.decodeStringWithKey("", (short)(SeededRandom.nextInt() ^ -29925)),
              LegacyUtils.decodeStringOffset("", (short)(SeedProvider.seedValue() ^ -9491)),
              StringDecoderC.decodePairedKey("", (short)(SeedGenerator.getSeed() ^ -26584), (short)(SeedGenerator.getSeed() ^ -29332)),
              AppUtils.decodeString("", (short)(XorShiftState.seedValue() ^ -32413)),
              CryptoUtils.decodeWithKeyTable("", (short)(MersenneTwister.getSeedInt() ^ -22914), (short)(MersenneTwister.getSeedInt() ^ -30291)),
              ApkPathResolver.decodeXorText("", (short)(XorShiftState.seedValue() ^ -7982))};
      // Sized to match DATE_PATTERNS so that indexes pair up. Every slot starts null.
      FALLBACK_FORMATS = new DateFormat[DATE_PATTERNS.length];
      ISO_FORMAT = new ThreadLocalDateFormat();
   }

   public static Date parseDate(String value) {
      // Empty input returns null without any parsing. A null value throws NullPointerException
      // from length().
      if (value.length() == 0) {
         return null;
      } else {
         ParsePosition position = new ParsePosition(0);
         DateFormat isoFormat = (DateFormat)ISO_FORMAT.get();
         Date date = isoFormat.parse(value, position);
         // The ISO result is kept only when parsing reached the end of the input. When input has
         // trailing text, the index stops short of the length and the fallbacks are tried instead.
         if (position.getIndex() == value.length()) {
            return date;
         } else {
            String[] patterns = DATE_PATTERNS;
            synchronized(patterns) {
               int count = patterns.length;

               for(int i = 0; i < count; ++i) {
                  DateFormat[] formats = FALLBACK_FORMATS;
                  DateFormat format = formats[i];
                  if (format == null) {
                     format = new SimpleDateFormat(DATE_PATTERNS[i], Locale.US);
                     format.setTimeZone(CacheUtil.UTC);
                     formats[i] = format;
                  }

                  // The index is reset because the ISO attempt, or an earlier pattern, may have
                  // moved the position partway through the input.
                  position.setIndex(0);
                  Date parsed = format.parse(value, position);
                  // Unlike the ISO path, a fallback accepts a match on any prefix, so trailing
                  // characters after the date are ignored.
                  if (position.getIndex() != 0) {
                     return parsed;
                  }
               }

               // Null means no pattern matched any part of the input.
               return null;
            }
         }
      }
   }

   public static String formatDate(Date date) {
      return ((DateFormat)ISO_FORMAT.get()).format(date);
   }
}
