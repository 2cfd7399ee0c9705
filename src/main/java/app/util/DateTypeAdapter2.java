/*
 * Converts Date subtypes to and from JSON strings using an ordered list of DateFormat instances.
 * Each constructor puts a US-locale format first. It adds a default-locale variant when the
 * default locale is not US, and the two style-based constructors also add a LegacyDateFormats
 * format on Java 9 or newer. Writing uses the first format. Reading tries each format in order,
 * falls back to Iso8601Dates, and hands the Date to the DateTypeAdapter3 to produce T.
 */
package app.util;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter2<T extends Date> extends TypeAdapter<T> {
   /**
    * Computed once at class load in the static block below.
    */
   public static final String FORMAT_PREFIX;
   /**
    * Order matters: index 0 is used for writing and toString, and parsing tries the entries in
    * list order.
    */
   public final List<DateFormat> formats = new ArrayList<>();
   public final DateTypeAdapter3<T> adapter;

   /**
    * Returns the first successful parse; a ParseException from one format just moves on to the
    * next.
    */
   private Date parseDate(String text) {
      // DateFormat instances keep mutable state, so parsing and formatting share this lock on the
      // list.
      synchronized (this.formats) {
         for (DateFormat format : this.formats) {
            try {
               return format.parse(text);
            } catch (ParseException e) {
               // fall through to the next format
            }
         }
      }

      // Runs outside the lock; ParsePosition(0) starts at the beginning of the text. A failure is
      // rethrown unchecked together with the input text.
      try {
         return Iso8601Dates.parse(text, new ParsePosition(0));
      } catch (ParseException e) {
         throw new ChainedRuntimeException(text, e);
      }
   }

   @Override
   public String toString() {
      // Describes the first format: its pattern when it is a SimpleDateFormat, otherwise its
      // class's simple name, after a prefix built on each call.
      DateFormat format = this.formats.get(0);
      boolean simple = format instanceof SimpleDateFormat;
      // decode the description prefix
      short key = (short)(SeedProvider.seedValue() ^ 0xfffffacc);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int length = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharCodec codec = CharCodec.of(codePoint);
         codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
         length++;
      }

      String prefix = new String(codePoints, 0, length);
      if (simple) {
         return prefix + ((SimpleDateFormat)format).toPattern() + "";
      }

      return prefix + format.getClass().getSimpleName() + "";
   }

   static {
      // Derives a key and an offset from seed values and applies them per code point through
      // CharCodec to build FORMAT_PREFIX.
      int keyMask = RandomBits.getSeed() ^ (0x1db71025 ^ 0x80dd2029);
      int offsetMask = SeedGenerator.getSeed() ^ (0x38f7ec77 ^ 0x26c0ae60);
      short key = (short)(RandomBits.getSeed() ^ keyMask);
      short offset = (short)(RandomBits.getSeed() ^ offsetMask);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int length = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharCodec codec = CharCodec.of(codePoint);
         codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) + offset);
         length++;
      }

      FORMAT_PREFIX = new String(codePoints, 0, length);
   }

   public DateTypeAdapter2(DateTypeAdapter3<T> dateType, String pattern) {
      this.adapter = Preconditions6.checkNotNull(dateType);
      // With Locale.US at index 0, the written form does not depend on the machine's locale; the
      // default-locale copy only widens what parsing accepts.
      this.formats.add(new SimpleDateFormat(pattern, Locale.US));
      if (!Locale.getDefault().equals(Locale.US)) {
         this.formats.add(new SimpleDateFormat(pattern));
      }

   }

   public DateTypeAdapter2(DateTypeAdapter3<T> dateType, int dateStyle, int timeStyle) {
      this.adapter = Preconditions6.checkNotNull(dateType);
      this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
      if (!Locale.getDefault().equals(Locale.US)) {
         this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
      }

      // Adds one more fallback format, used only by parsing, on Java 9 or newer.
      if (RuntimeVersion.isNineOrNewer()) {
         this.formats.add(LegacyDateFormats.dateTimeFormat(dateStyle, timeStyle));
      }

   }

   public DateTypeAdapter2(DateTypeAdapter3<T> dateType, int style) {
      this.adapter = Preconditions6.checkNotNull(dateType);
      this.formats.add(DateFormat.getDateInstance(style, Locale.US));
      if (!Locale.getDefault().equals(Locale.US)) {
         this.formats.add(DateFormat.getDateInstance(style));
      }

      if (RuntimeVersion.isNineOrNewer()) {
         this.formats.add(LegacyDateFormats.dateFormat(style));
      }

   }

   @Override
   public void write(JsonWriter2 writer, Date date) throws IOException {
      // Null dates become JSON null.
      if (date == null) {
         writer.nullValue();
      } else {
         synchronized (this.formats) {
            String formatted = this.formats.get(0).format(date);
            writer.value(formatted);
         }
      }
   }

   @Override
   public T read(JsonReader reader) throws IOException {
      // A JSON null is consumed and mapped to null without calling the converter.
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         Date date = this.parseDate(reader.nextString());
         return this.adapter.convert(date);
      }
   }
}
