/*
 * Adapts an InputStream into a source that fills a segmented Buffer3. Each read checks the
 * timeout, then reads into the tail segment's free space, at most one segment per call. After a
 * successful read it moves the segment limit and the buffer size forward by the bytes read.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Source backed by an input stream.
 */
public final class StreamSource2 implements InnerStream {
  public final Timeout3 timeout;
  public final InputStream stream;

  public StreamSource2(Timeout3 timeout, InputStream stream) {
    this.timeout = timeout;
    this.stream = stream;
  }

  @Override public long read(Buffer3 sink, long byteCount) throws IOException {
    // A negative count throws IllegalArgumentException with the count in the message. A zero count
    // returns 0 without checking the timeout or touching the stream.
    if (byteCount < 0) {
      throw new IllegalArgumentException(StringDecoderA.decodeWithKeyTable(
          "", (short) (AppSeedSource.getSeed() ^ 0xffffcc35), (short) (AppSeedSource.getSeed() ^ 0xfffff396)) + byteCount);
    }
    if (byteCount == 0) return 0;
    try {
      timeout.throwIfReached();
      BufferSegment tail = sink.obtain(1);
      // Caps the read at the free room in the tail segment. Example: limit 8000 and byteCount 1000
      // give min(1000, 192) = 192, so a call can return fewer bytes than asked for.
      int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
      int bytesRead = stream.read(tail.data, tail.limit, maxToCopy);
      if (bytesRead == -1) {
        if (tail.pos == tail.limit) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          sink.head = tail.pop();
          SegmentPool.recycle(tail);
        }
        return -1;
      }
      // The limit and the size are updated only after a successful read, so end of stream leaves
      // the buffer's size as it was.
      tail.limit += bytesRead;
      sink.size += bytesRead;
      return bytesRead;
    } catch (AssertionError e) {
      if (Streams2.isIoFailure(e)) throw new IOException(e);
      throw e;
    }
  }

  @Override public void close() throws IOException {
    stream.close();
  }

  @Override public Timeout3 timeout() {
    return timeout;
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder().append(StringDecoderB.decodeXorText(
        "", (short) (ConfigSeedSource.getSeed() ^ 0xffffc53b))).append(stream);
    // Decode the suffix code point by code point.
    short shift = (short) (IntMixerB.seedValue() ^ 0xfffffc7c);
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codePoints[i] = mapper.fromOffset(mapper.toOffset(codePoint) - (shift + shift + shift + i));
      i++;
    }
    return builder.append(new String(codePoints, 0, i)).toString();
  }
}
