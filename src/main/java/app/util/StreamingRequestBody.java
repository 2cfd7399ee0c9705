/*
 * Request body made of a fixed ByteString2 and media type. Its length is the byte string's size,
 * and writeTo writes all of the content to the sink in one call.
 */
package app.util;

import java.io.IOException;

import javax.annotation.Nullable;

public class StreamingRequestBody extends RequestContent {
   public final MediaType contentType;
   public final ByteString2 content;

   public StreamingRequestBody(MediaType contentType, ByteString2 content) {
      this.contentType = contentType;
      this.content = content;
   }

   /**
    * Null when the body was constructed with a null media type.
    */
   @Nullable
   @Override
   public MediaType contentType() {
      return this.contentType;
   }

   @Override
   public long contentLength() throws IOException {
      return this.content.size();
   }

   @Override
   public void writeTo(BufferSink sink) throws IOException {
      sink.write(this.content);
   }
}
