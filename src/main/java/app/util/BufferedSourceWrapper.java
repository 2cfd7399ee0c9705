/*
 * Wraps a body so its bytes are read through an ErrorTrackingSource, given this wrapper and the
 * upstream source, and buffered by Streams2.wrapReader. Content type, length and close go straight
 * to the upstream body. throwIfFailed rethrows whatever IOException is stored in failure, which
 * this class never assigns itself.
 */
package app.util;

import java.io.IOException;

import javax.annotation.Nullable;

public final class BufferedSourceWrapper extends ContentBody {
   public final ContentBody upstream;
   public final Buffer2 bufferedSource;
   @Nullable
   public IOException failure;

   public BufferedSourceWrapper(ContentBody upstream) {
      this.upstream = upstream;
      ErrorTrackingSource source = new ErrorTrackingSource(this, upstream.source());
      this.bufferedSource = Streams2.wrapReader(source);
   }

   @Override
   public MediaType contentType() {
      return this.upstream.contentType();
   }

   @Override
   public long contentLength() {
      return this.upstream.contentLength();
   }

   @Override
   public Buffer2 source() {
      return this.bufferedSource;
   }

   @Override
   public void close() {
      this.upstream.close();
   }

   public void throwIfFailed() throws IOException {
      IOException failure = this.failure;
      if (failure != null) {
         throw failure;
      }
   }
}
