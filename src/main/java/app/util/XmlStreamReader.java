/*
 * Reads character data for an XML parser. openReader turns a SourceInput into a Reader, taking the
 * encoding from the input's own reader, the declared encoding, an HTTP content type, a byte-order
 * mark or the first four bytes. parse pulls text through one shared char buffer, checks each
 * character with isValidChar, reports invalid ones to the error handler and passes each filled
 * chunk to the ContentListener. errorHandler is used without a null check, so setErrorHandler must
 * come first. The buffer array is always one slot longer than the chunk size so that a surrogate
 * partner can be appended.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class XmlStreamReader {
   /**
    * Shared char buffer; its offset and length are reset before each hand-off to the listener, and
    * its array carries one spare slot beyond the read size.
    */
   public ByteSource3 buffer;
   public ContentListener listener;
   public XmlErrorReporter errorHandler;
   public SourceInput source;
   /**
    * Reader opened by parse; it stays open after parsing until closeReader is called.
    */
   public Reader reader = null;

   public XmlStreamReader(SourceInput source, ContentListener listener, int bufferSize) throws IOException {
      this.buffer = new ByteSource3();
      this.listener = listener;
      this.source = source;
      // This replaces the empty ByteSource3 made above; bufferSize is the most chars read per
      // call, and the extra slot lets parse append a low surrogate read past the chunk end without
      // overflowing.
      this.buffer = new ByteSource3(new char[bufferSize + 1], 0, 0);
   }

   public void closeReader() throws IOException {
      if (this.reader != null) {
         this.reader.close();
         // Clearing the field makes a second call do nothing.
         this.reader = null;
      }

   }

   public void setSource(SourceInput source) {
      this.source = source;
   }

   public String sniffEncodingFromBytes(InputStream stream) throws IOException {
      String encoding = null;
      byte[] bytes = new byte[4];
      // Mark and reset leave the four bytes in the stream, so the reader built afterward still
      // sees them; this needs mark support, which openReader provides by wrapping the stream in
      // BufferedInputStream.
      stream.mark(4);
      int count = stream.read(bytes, 0, 4);
      stream.reset();
      // A short read yields null, and the caller then keeps its earlier choice; a single read may
      // return fewer than 4 bytes even when more would follow.
      if (count == 4) {
         encoding = this.encodingFromFourBytes(bytes);
      }

      return encoding;
   }

   /**
    * Consumes a byte-order mark that agrees with the encoding so it is not delivered as text, and
    * may replace the name with one for a specific byte order. For the first name built here, the
    * three bytes 239, 187, 191, the UTF-8 byte-order mark, are consumed and the name returned
    * unchanged. For names starting with a second built prefix, 254, 255 or 255, 254 is consumed
    * and a name for that byte order is returned. The encoding must not be null.
    */
   public String detectEncodingFromBom(InputStream stream, String encoding) throws IOException {
      byte[] bytes = new byte[3];
      stream.mark(3);
      if (encoding.equals(AppUtils.decodeStringWithKey("", (short)(RandomBits.getSeed() ^ 0xb0c)))) {
         if (stream.read(bytes, 0, 3) == 3) {
            int first = bytes[0] & 255;
            int second = bytes[1] & 255;
            int third = bytes[2] & 255;
            // Only an exact three-byte match is consumed; a partial mark falls through to the
            // reset and is read again as content.
            if (first == 239 && second == 187 && third == 191) {
               return encoding;
            }
         }
      } else {
         short key = (short)(RandomBits.getSeed() ^ 0x4373);
         int[] codes = new int["".length()];
         CharCursor cursor = new CharCursor("");
         int count = 0;
         while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[count] = category.decodeValue(key + key + key + count + category.encodeValue(code));
            count++;
         }

         // Names without this prefix return before anything is read, so no reset is needed.
         if (!encoding.startsWith(new String(codes, 0, count))) {
            return encoding;
         }

         if (stream.read(bytes, 0, 2) == 2) {
            int first = bytes[0] & 255;
            int second = bytes[1] & 255;
            if (first == 254 && second == 255) {
               // Each of the two byte orders maps to its own name, which openReader then looks up
               // in EncodingAliases.
               return StringDecoderC.decodePaired("", (short)(MersenneTwister.getSeedInt() ^ 0xffffc439), (short)(MersenneTwister.getSeedInt() ^ 0xffffae52));
            }

            if (first == 255 && second == 254) {
               short swappedKey = (short)(SeedGenerator.getSeed() ^ 0xffff9789);
               int[] swappedCodes = new int["".length()];
               CharCursor swappedCursor = new CharCursor("");
               int swappedCount = 0;
               while (swappedCursor.hasNext()) {
                  int code = swappedCursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(code);
                  swappedCodes[swappedCount] = category.decodeValue(swappedKey + swappedCount + category.encodeValue(code));
                  swappedCount++;
               }
               return new String(swappedCodes, 0, swappedCount);
            }
         }
      }

      // Returns to the marked start so bytes that did not form a matching mark are parsed as text.
      stream.reset();
      return encoding;
   }

   /**
    * Reallocates only when the size differs, keeping the spare surrogate slot; the old contents
    * are not copied.
    */
   public void ensureBufferCapacity(int size) {
      if (this.buffer.buffer.length != size + 1) {
         this.buffer.buffer = new char[size + 1];
      }

   }

   public void setErrorHandler(XmlErrorReporter errorHandler) {
      this.errorHandler = errorHandler;
   }

   /**
    * Opens the reader from the current source, then clears the source, so setSource must be called
    * before another parse. Chunks of the buffer length minus one are read until end of stream.
    */
   public void parse() throws IOException {
      Reader reader = this.reader = this.openReader(this.source);
      this.source = null;
      int count = reader.read(this.buffer.buffer, 0, this.buffer.buffer.length - 1);
      // Marks the listener as having received content before any chunk is delivered, even for an
      // empty stream.
      this.listener.contentReported = true;

      for (; count != -1; count = this.reader.read(this.buffer.buffer, 0, this.buffer.buffer.length - 1)) {
         for (int index = 0; index < count; index++) {
            char ch = this.buffer.buffer[index];
            // Each invalid character is reported with its hex code and the short value 2, and the
            // chunk is still passed on unchanged.
            if (!this.isValidChar(ch)) {
               boolean highSurrogate = CharClassifier.isHighSurrogate(ch);
               String reportKey = AppUtils.decodeStringWithKey("", (short)(SeedGenerator.getSeed() ^ 0xffff91a3));
               short key = (short)(MersenneTwister.getSeedInt() ^ 0xffff8da7);
               int[] codes = new int["".length()];
               CharCursor cursor = new CharCursor("");
               int length = 0;
               while (cursor.hasNext()) {
                  int code = cursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(code);
                  codes[length] = category.decodeValue(key + key + key + length + category.encodeValue(code));
                  length++;
               }

               String reportDomain = new String(codes, 0, length);
               if (highSurrogate) {
                  // the following char completes the surrogate pair; fetch one more if the buffer ends here
                  int next;
                  // Advancing index makes the outer loop skip the low half so it is not checked
                  // twice. For a high surrogate in the last of 8 chars, one more char is read,
                  // stored at buffer[8] in the spare slot, and count becomes 9.
                  if (++index < count) {
                     next = this.buffer.buffer[index];
                  } else {
                     // If the stream ends right after a high surrogate, next is -1, which is not a
                     // low surrogate.
                     next = this.reader.read();
                     if (next != -1) {
                        this.buffer.buffer[count] = (char)next;
                        count++;
                     }
                  }

                  // A well-formed pair is validated as one combined code point, not as two
                  // separate chars.
                  if (CharClassifier.isLowSurrogate(next)) {
                     int codePoint = CharClassifier.toCodePoint(ch, (char)next);
                     if (!this.isValidChar(codePoint)) {
                        this.errorHandler.reportError(reportDomain, reportKey, new Object[]{Integer.toString(codePoint, 16)}, (short)2);
                     }
                  } else {
                     this.errorHandler.reportError(reportDomain, reportKey, new Object[]{Integer.toString(next, 16)}, (short)2);
                  }
               } else {
                  this.errorHandler.reportError(reportDomain, reportKey, new Object[]{Integer.toString(ch, 16)}, (short)2);
               }
            }
         }

         // The listener sees the whole chunk, including any appended low surrogate, as offset 0
         // and length count.
         if (this.listener != null && count > 0) {
            this.buffer.offset = 0;
            this.buffer.length = count;
            ContentListener target = this.listener;
            target.handleCharacters(this.buffer, target.buildAugmentations(null, true));
         }
      }
   }

   /**
    * Uses the input's own reader when it has one. Otherwise it starts from the declared encoding
    * or a built default, lets a URL's content type override it, and lets the byte-order-mark check
    * adjust it. The final name selects StreamReaderUtf8, StreamReaderUtf16 or a plain
    * InputStreamReader.
    */
   public Reader openReader(SourceInput input) throws IOException {
      if (input.getReader() != null) {
         return input.getReader();
      } else {
         String encoding = input.getEncoding();
         String defaultEncoding = CryptoUtils.decodeString("", (short)(MersenneTwister.getSeedInt() ^ 0xffffe342), (short)(MersenneTwister.getSeedInt() ^ 0xffff8feb));
         if (encoding == null) {
            encoding = defaultEncoding;
         }

         InputStream stream;
         if (input.getInputStream() != null) {
            stream = input.getInputStream();
            // Wrapping provides the mark and reset that sniffing and the mark check need; the
            // buffer size matches the char buffer length.
            if (!(stream instanceof BufferedInputStream)) {
               int size = this.buffer.buffer.length;
               stream = new BufferedInputStream(stream, size);
            }
         } else {
            // Without a stream, the system id is resolved against the base system id and opened as
            // a URL connection.
            URL url = new URL(ConnectionUtil.resolveUrl(input.getSystemId(), input.getBaseSystemId(), false));
            URLConnection connection = url.openConnection();
            // Request properties and the redirect setting apply only to HTTP connections whose
            // input is an AttributeConfig. They must be set before getInputStream, because a
            // connection cannot be reconfigured once it is connected.
            if (connection instanceof HttpURLConnection && input instanceof AttributeConfig) {
               HttpURLConnection httpConnection = (HttpURLConnection)connection;
               AttributeConfig config = (AttributeConfig)input;
               Iterator properties = config.attributeIterator();

               while (properties.hasNext()) {
                  Map.Entry property = (Map.Entry)properties.next();
                  httpConnection.setRequestProperty((String)property.getKey(), (String)property.getValue());
               }

               boolean enabled = config.isEnabled();
               // Redirect handling is changed only to disable it; otherwise the connection keeps
               // its default.
               if (!enabled) {
                  ConnectionUtil.applyFollowRedirects(httpConnection, enabled);
               }
            }

            InputStream connectionStream = connection.getInputStream();
            stream = new BufferedInputStream(connectionStream);
            String contentType = connection.getContentType();
            // 59 is ';', so the text before it is the media type and the rest is parameters; a
            // missing header gives an empty media type and no charset.
            int separator = contentType != null ? contentType.indexOf(59) : -1;
            String mediaType;
            String charset = null;
            String detected = null;
            if (separator != -1) {
               // take the charset parameter from the content type, stripping quotes
               mediaType = contentType.substring(0, separator).trim();
               String parameters = contentType.substring(separator + 1).trim();
               short firstKey = (short)(KeyProviderC.getSeed() ^ 0xffffe830);
               short secondKey = (short)(KeyProviderC.getSeed() ^ 0xffffb98e);
               int[] codes = new int["".length()];
               CharCursor cursor = new CharCursor("");
               int count = 0;

               while (cursor.hasNext()) {
                  int code = cursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(code);
                  codes[count] = category.decodeValue(category.encodeValue(code) - (firstKey + count) - secondKey);
                  ++count;
               }

               if (parameters.startsWith(new String(codes, 0, count))) {
                  // The 8 characters of the matched parameter name are skipped, and one pair of
                  // matching single or double quotes around the rest is removed.
                  charset = parameters.substring(8).trim();
                  if (charset.charAt(0) == '"' && charset.charAt(charset.length() - 1) == '"'
                          || charset.charAt(0) == '\'' && charset.charAt(charset.length() - 1) == '\'') {
                     charset = charset.substring(1, charset.length() - 1);
                  }
               }
            } else {
               mediaType = contentType != null ? contentType.trim() : "";
            }

            short firstKey = (short)(XorShiftState.seedValue() ^ 0xffffb3de);
            short secondKey = (short)(XorShiftState.seedValue() ^ 0xffffeaa1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;

            while (cursor.hasNext()) {
               int code = cursor.nextChar();
               Utf8Category category = Utf8Category.kindOf(code);
               short[] table = ShortTable.table;
               codes[count] = category.decodeValue(category.encodeValue(code) - (table[count % table.length] ^ count * secondKey + firstKey));
               ++count;
            }

            // Media types fall into cases by comparison with names built at runtime. A type that
            // differs from the first name but equals a second uses the header charset or, failing
            // that, the sniffed bytes. A type ending with a built suffix uses only the sniffed
            // bytes. A type equal to the first name takes the header charset or a built fallback.
            if (!mediaType.equals(new String(codes, 0, count))) {
               short thirdKey = (short)(MersenneTwister.getSeedInt() ^ 0xffffab19);
               short fourthKey = (short)(MersenneTwister.getSeedInt() ^ 0xffffd6cd);
               int[] typeCodes = new int["".length()];
               CharCursor typeCursor = new CharCursor("");
               int typeCount = 0;

               while (typeCursor.hasNext()) {
                  int code = typeCursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(code);
                  typeCodes[typeCount] = category.decodeValue(category.encodeValue(code) - (typeCount * fourthKey ^ thirdKey));
                  ++typeCount;
               }

               if (mediaType.equals(new String(typeCodes, 0, typeCount))) {
                  detected = charset != null ? charset : this.sniffEncodingFromBytes(stream);
               } else {
                  short fifthKey = (short)(MersenneTwister.getSeedInt() ^ 0xfffffb10);
                  short sixthKey = (short)(MersenneTwister.getSeedInt() ^ 0xffffd441);
                  int[] suffixCodes = new int["".length()];
                  CharCursor suffixCursor = new CharCursor("");
                  int suffixCount = 0;

                  while (suffixCursor.hasNext()) {
                     int code = suffixCursor.nextChar();
                     Utf8Category category = Utf8Category.kindOf(code);
                     suffixCodes[suffixCount] = category.decodeValue(category.encodeValue(code) - (fifthKey + suffixCount) + sixthKey);
                     ++suffixCount;
                  }

                  // Any other media type leaves detected null, so the declared or default encoding
                  // stands.
                  if (mediaType.endsWith(new String(suffixCodes, 0, suffixCount))) {
                     detected = this.sniffEncodingFromBytes(stream);
                  }
               }
            } else if (charset == null) {
               short typeKey = (short)(DeviceSeedSource.getSeed() ^ 0x7410);
               int[] typeCodes = new int["".length()];
               CharCursor typeCursor = new CharCursor("");
               int typeCount = 0;

               while (typeCursor.hasNext()) {
                  int code = typeCursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(code);
                  typeCodes[typeCount] = category.decodeValue(category.encodeValue(code) - (typeKey ^ typeCount));
                  ++typeCount;
               }

               detected = new String(typeCodes, 0, typeCount);
            } else {
               detected = charset;
            }

            // A null result, from an unmatched media type or a short sniff, keeps the earlier
            // choice.
            if (detected != null) {
               encoding = detected;
            }
         }

         // Uppercasing with the English locale keeps name matching independent of the device
         // locale; under a Turkish locale, i would otherwise become a dotted capital I.
         String normalized = this.detectEncodingFromBom(stream, encoding.toUpperCase(Locale.ENGLISH));
         // The comparison is exact, so StreamReaderUtf8 is chosen only when the uppercased,
         // mark-adjusted name equals the default character for character.
         boolean isDefault = normalized.equals(defaultEncoding);
         String domain = LegacyUtils.decodeStringShift("", (short)(SeedProvider.seedValue() ^ 0xffffa972));
         if (isDefault) {
            int size = this.buffer.buffer.length;
            // Both dedicated readers take their messages and locale from the error handler, so it
            // must be set before this point.
            MessageSource messages = this.errorHandler.getMessageSource(domain);
            Locale locale = this.errorHandler.getLocale();
            return new StreamReaderUtf8(stream, size, messages, locale);
         } else {
            // A name unknown to EncodingAliases ends in an IOException whose formatted message
            // carries the name. A mapped name goes to StreamReaderUtf16 for one built name and to
            // InputStreamReader otherwise, which throws UnsupportedEncodingException if the Java
            // charset is unsupported.
            String javaEncoding = EncodingAliases.getForward(normalized);
            if (javaEncoding != null) {
               short key = (short)(DeviceSeedSource.getSeed() ^ 0x7c51);
               int[] codes = new int["".length()];
               CharCursor cursor = new CharCursor("");
               int count = 0;

               while (cursor.hasNext()) {
                  int code = cursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(code);
                  codes[count] = category.decodeValue(key + key + count + category.encodeValue(code));
                  ++count;
               }

               if (javaEncoding.equals(new String(codes, 0, count))) {
                  int size = this.buffer.buffer.length;
                  MessageSource messages = this.errorHandler.getMessageSource(domain);
                  Locale locale = this.errorHandler.getLocale();
                  return new StreamReaderUtf16(stream, size, messages, locale);
               } else {
                  return new InputStreamReader(stream, javaEncoding);
               }
            } else {
               MessageSource messages = this.errorHandler.getMessageSource(domain);
               Locale locale = this.errorHandler.getLocale();
               Object[] args = new Object[]{normalized};
               short key = (short)(DeviceSeedSource.getSeed() ^ 0x3ef8);
               int[] codes = new int["".length()];
               CharCursor cursor = new CharCursor("");
               int count = 0;

               while (cursor.hasNext()) {
                  int code = cursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(code);
                  short[] table = ShortTable.table;
                  codes[count] = category.decodeValue(category.encodeValue(code) - (table[count % table.length] ^ key + count));
                  ++count;
               }

               String message = messages.formatMessage(locale, new String(codes, 0, count), args);
               throw new IOException(message);
            }
         }
      }
   }

   /**
    * Guesses an encoding from the first four bytes, which the caller has already reset back into
    * the stream; the array must hold at least four bytes. Byte-order marks come first: 254, 255
    * and 255, 254 give two byte-order names that the later patterns reuse, and 239, 187, 191, the
    * UTF-8 byte-order mark, gives a third name. Returns null when nothing matches.
    */
   public String encodingFromFourBytes(byte[] bytes) {
      int first = bytes[0] & 255;
      int second = bytes[1] & 255;
      String feFfEncoding = CryptoUtils.decodeWithKeyTable("", (short)(SeedGenerator.getSeed() ^ 0xffff9aa3), (short)(SeedGenerator.getSeed() ^ 0xffffcda2));
      if (first == 254 && second == 255) {
         return feFfEncoding;
      } else {
         short key = (short)(KeyProviderC.getSeed() ^ 0xffffa7c5);
         int[] codes = new int["".length()];
         CharCursor cursor = new CharCursor("");

         int count;
         for (count = 0; cursor.hasNext(); ++count) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[count] = category.decodeValue((key ^ count) + category.encodeValue(code));
         }

         String ffFeEncoding = new String(codes, 0, count);
         if (first == 255 && second == 254) {
            return ffFeEncoding;
         } else {
            int third = bytes[2] & 255;
            if (first == 239 && second == 187 && third == 191) {
               short markKey = (short)(SeedProvider.seedValue() ^ 0xffff8af4);
               int[] markCodes = new int["".length()];
               CharCursor markCursor = new CharCursor("");

               int markCount;
               for (markCount = 0; markCursor.hasNext(); ++markCount) {
                  int code = markCursor.nextChar();
                  Utf8Category category = Utf8Category.kindOf(code);
                  markCodes[markCount] = category.decodeValue(category.encodeValue(code) - (markKey + markKey + markKey + markCount));
               }

               return new String(markCodes, 0, markCount);
            } else {
               int fourth = bytes[3] & 255;
               String quadEncoding = JarVerifier.decodeWithOffset("", (short)(SeedProvider.seedValue() ^ 0xfffff7ad));
               // Each of these four patterns has the byte 60, ASCII '<', at a different position
               // among three zeros, and all four map to one name.
               if (first == 0 && second == 0 && third == 0 && fourth == 60) {
                  return quadEncoding;
               } else if (first == 60 && second == 0 && third == 0 && fourth == 0) {
                  return quadEncoding;
               } else if (first == 0 && second == 0 && third == 60 && fourth == 0) {
                  return quadEncoding;
               } else if (first == 0 && second == 60 && third == 0 && fourth == 0) {
                  return quadEncoding;
               } else if (first == 0 && second == 60 && third == 0 && fourth == 63) {
                  return feFfEncoding;
               } else if (first == 60 && second == 0 && third == 63 && fourth == 0) {
                  return ffFeEncoding;
               } else if (first == 76 && second == 111 && third == 167 && fourth == 148) {
                  short baseKey = (short)(DeviceSeedSource.getSeed() ^ 0x72db);
                  short stepKey = (short)(DeviceSeedSource.getSeed() ^ 0x5c8a);
                  int[] pageCodes = new int["".length()];
                  CharCursor pageCursor = new CharCursor("");

                  int pageCount;
                  for (pageCount = 0; pageCursor.hasNext(); ++pageCount) {
                     int code = pageCursor.nextChar();
                     Utf8Category category = Utf8Category.kindOf(code);
                     pageCodes[pageCount] = category.decodeValue((pageCount * stepKey ^ baseKey) + category.encodeValue(code));
                  }

                  return new String(pageCodes, 0, pageCount);
               } else {
                  return null;
               }
            }
         }
      }
   }

   /**
    * Single point of character validation for parse, used for lone chars and for combined
    * surrogate code points; overriding it changes what gets reported.
    */
   public boolean isValidChar(int ch) {
      return CharClassifier.isValid(ch);
   }
}
