/*
 * Response-style body whose bytes come from the Buffer2 that subclasses return from source(),
 * along with a content type and a declared length. bytes() and string() read the whole source and
 * then close it, adding any close failure to a pending read failure through closeQuietly. reader()
 * wraps the source in a CharsetReader once and caches it in the reader field. The charset falls
 * back to UTF-8 when there is no media type or it names none, and the static create methods fill a
 * Buffer3 and wrap it in SourceContentBody.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;

public abstract class ContentBody implements Closeable {

   @Nullable
   public Reader reader;

   public abstract @Nullable MediaType contentType();

   public abstract long contentLength();

   public final InputStream byteStream() {
      // Returns a stream over source() without closing anything, so closing is left to the caller.
      return this.source().inputStream();
   }

   public abstract Buffer2 source();

   public final byte[] bytes() throws IOException {
      long contentLength = this.contentLength();
      // A length above Integer.MAX_VALUE cannot fit in a Java array, so it fails before any read;
      // an undeclared length of -1 passes this check.
      if(contentLength > 2147483647L) {
         // The decoded message text is followed by the offending length.
         throw new IOException(StringDecoderC.decode("", (short)(RandomBits.getSeed() ^ 0xC58), (short)(RandomBits.getSeed() ^ 0x18A1)) + contentLength);
      } else {
         Buffer2 source = this.source();
         // Holds the read failure so that closeQuietly adds a close failure to it as suppressed
         // instead of replacing it.
         Throwable throwable = null;
         byte[] e;
         try {
            e = source.readByteArray();
         } catch (Throwable ex) {
            throwable = ex;
            throw ex;
         } finally {
            if(source != null) {
            	closeQuietly(throwable, source);
            }

         }

         // -1 means no declared length, so only a declared length is checked; for example, a
         // declared 100 with 98 bytes read throws, while -1 with 98 bytes returns them.
         if(contentLength != -1L && contentLength != (long)e.length) {
            StringBuilder builder = new StringBuilder();
            // decode the message prefix
            short key1 = (short)(SeedGenerator.getSeed() ^ 0xFFFFBF2E);
            short key2 = (short)(SeedGenerator.getSeed() ^ 0xFFFFCDD8);
            // Sized by the text's UTF-16 length, which is never less than its code-point count, so
            // chars cannot overflow.
            int[] chars = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int count = 0;
            while (cursor.hasNext()) {
               int codePoint = cursor.next();
               GlyphShifter shifter = GlyphShifter.of(codePoint);
               int value = shifter.toValue(codePoint);
               short[] table = KeyTable.KEYS;
               // Each code point is shifted back by a mix of the KeyTable entry at count modulo
               // the table length, the position times key2, and key1.
               chars[count] = shifter.fromValue(value - (table[count % table.length] ^ count * key2 + key1));
               count++;
            }
            // The message carries the declared length and the actual array length, separated by
            // decoded text.
            StringBuilder message = builder.append(new String(chars, 0, count)).append(contentLength)
                  .append(AppUtils.decodeStringOffset("", (short)(RandomBits.getSeed() ^ 0x7A8E)))
                  .append(e.length);
            // decode the message suffix
            short key3 = (short)(SeedGenerator.getSeed() ^ 0xFFFFE8C9);
            short key4 = (short)(SeedGenerator.getSeed() ^ 0xFFFFD18D);
            int[] suffixChars = new int["".length()];
            CodePointReader suffixCursor = new CodePointReader("");
            int suffixCount = 0;
            while (suffixCursor.hasNext()) {
               int codePoint = suffixCursor.next();
               GlyphShifter shifter = GlyphShifter.of(codePoint);
               // Unlike the prefix, the suffix shift uses no table, only the position times key4
               // xored with key3.
               suffixChars[suffixCount] = shifter.fromValue(shifter.toValue(codePoint) - (suffixCount * key4 ^ key3));
               suffixCount++;
            }
            throw new IOException(message.append(new String(suffixChars, 0, suffixCount)).toString());
         } else {
            return e;
         }
      }
   }

   /**
    * With a pending throwable, a close failure is attached to it as suppressed and swallowed; with
    * none, a close failure escapes unchecked through sneakyThrow, even a checked one.
    */
   public static void closeQuietly(Throwable throwable, AutoCloseable autoCloseable) {
      try {
         if(throwable != null) {
            try {
               autoCloseable.close();
            } catch (Throwable exception) {
               throwable.addSuppressed(exception);
            }
         } else {
            autoCloseable.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   public final Reader reader() {
      Reader reader = this.reader;
      if(reader == null) {
         // The charset is taken from contentType() at this first call and stays fixed for the
         // cached reader.
         reader = new CharsetReader(this.source(), this.charset());
         this.reader = reader;
      }

      return reader;
   }

   public final String string() throws IOException {
      Buffer2 source = this.source();
      Throwable throwable = null;

      String result;
      try {
         // The fallback from charset() is passed with the source to CacheUtil.detectCharset, which
         // picks the charset the string is decoded with.
         result = source.readString(CacheUtil.detectCharset(source, this.charset()));
      } catch (Throwable ex) {
         throwable = ex;
         throw ex;
      } finally {
         if(source != null) {
        	 closeQuietly(throwable, source);
         }

      }
      return result;
   }

   private Charset charset() {
      MediaType contentType = this.contentType();
      // Uses the media type's charset when it has one; a null content type and a type without a
      // charset both give UTF-8.
      return contentType != null?contentType.charsetOrDefault(StandardCharsets.UTF_8):StandardCharsets.UTF_8;
   }

   @Override
   public void close() {
      // Closes only the source; a reader built earlier wraps that same source.
      CacheUtil.closeQuietly(this.source());
   }

   public static ContentBody create(@Nullable MediaType contentType, String content) {
      Charset charset = StandardCharsets.UTF_8;
      if(contentType != null) {
         charset = contentType.charset();
         if(charset == null) {
            charset = StandardCharsets.UTF_8;
            // A type without a charset is rebuilt by appending decoded text and reparsed with
            // parseOrNull, so the body may end up with a null content type while the text is
            // encoded as UTF-8.
            contentType = MediaType.parseOrNull(new StringBuilder().append(contentType).append(ApkPathResolver.decodeTextWithKey("", (short)(KeyProviderC.getSeed() ^ 0xFFFF8225), (short)(KeyProviderC.getSeed() ^ 0xFFFFD2C8))).toString());
         }
      }

      Buffer3 content1 = (new Buffer3()).writeString(content, charset);
      // The length is the encoded byte count, not the character count; for example, two characters
      // such as é é take 4 bytes in UTF-8.
      return create(contentType, content1.size(), content1);
   }

   public static ContentBody create(@Nullable MediaType contentType, byte[] content) {
      Buffer3 content1 = (new Buffer3()).write(content);
      // The declared length is the array length; the ByteString2 overload uses size() the same
      // way.
      return create(contentType, content.length, content1);
   }

   public static ContentBody create(@Nullable MediaType contentType, ByteString2 content) {
      Buffer3 content1 = (new Buffer3()).write(content);
      return create(contentType, content.size(), content1);
   }

   public static ContentBody create(@Nullable final MediaType contentType, final long contentLength, final Buffer2 content) {
      // Only content is checked; a null contentType is allowed, and any length, including -1, is
      // stored as given.
      if (content == null) {
         throw new NullPointerException(CryptoUtils.decodeString("", (short)(RandomBits.getSeed() ^ 0x112E), (short)(RandomBits.getSeed() ^ 0x2BD5)));
      }
      return new SourceContentBody(contentType, contentLength, content);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, this cast never fails at run time and the throwable leaves unchanged;
      // the RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }

}
