/*
 * Exposes a BufferedSource as a BodySource and parses the content type and length from header text
 * on each call.
 */
package app.util;

public class StreamBody extends BodySource {
  public final BufferedSource source;
  public final String contentTypeText;
  public final String contentLengthText;
  public final Buffer2 body;

  public static BufferedSource sourceOf(StreamBody streamBody) {
    return streamBody.source;
  }

  public StreamBody(final BufferedSource source, final String contentTypeText, final String contentLengthText) {
    this.source = source;
    this.contentTypeText = contentTypeText;
    this.contentLengthText = contentLengthText;
    InnerStream stream = source.peekStream(1);
    this.body = Streams2.wrapReader(new SnapshotSource(this, stream, source));
  }

  @Override public ContentType contentType() {
    return contentTypeText != null ? ContentType.parse(contentTypeText) : null;
  }

  @Override public long contentLength() {
    try {
      // A missing or non-numeric length gives -1; for example "12a" gives -1.
      return contentLengthText != null ? Long.parseLong(contentLengthText) : -1;
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  @Override public Buffer2 source() {
    return body;
  }
}
