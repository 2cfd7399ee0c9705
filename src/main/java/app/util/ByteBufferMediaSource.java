/*
 * Serves a media framework's random-access reads from one ByteBuffer, whose limit is the reported
 * size. Each read moves the buffer's position and copies at most what remains before the limit.
 */
package app.util;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * {@link MediaDataSource} implementation which reads data from a {@link ByteBuffer}.
 */
public class ByteBufferMediaSource extends MediaDataSource {

  public final ByteBuffer buffer;
  public final MediaSourceHost executor;

  public ByteBufferMediaSource(final MediaSourceHost executor, final ByteBuffer buffer) {
    this.executor = executor;
    this.buffer = buffer;
  }

  @Override
  public void close() {
  }

  @Override
  public long getSize() {
    return this.buffer.limit();
  }

  @Override
  public int readAt(final long position, final byte[] buffer, final int offset, final int size) {
    // A position at or past the limit returns -1 for end of data: with limit 100, position 100
    // gives -1.
    if (position >= this.buffer.limit())
      return -1;
    ((Buffer) this.buffer).position((int) position);
    // Clamps the read to the bytes left: with limit 100, position 90 and size 32, it copies 10
    // bytes and returns 10.
    final int bytesToRead = Math.min(size, this.buffer.remaining());
    this.buffer.get(buffer, offset, bytesToRead);
    return bytesToRead;
  }
}
