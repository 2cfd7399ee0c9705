/*
 * Compresses written bytes with a java.util.zip.Deflater and writes the output into a BufferSink's
 * buffer. write hands the deflater slices straight from the head segment of the source, then calls
 * deflate. deflate drains output into the sink's tail segment until the deflater asks for more
 * input. flush forces a sync flush so everything written so far reaches the sink. close finishes
 * the stream, ends the deflater and closes the sink, in that order.
 */
package app.util;

import java.io.IOException;
import java.util.zip.Deflater;

/** A sink that uses DEFLATE to compress written bytes before writing them to another sink. */
public final class DeflaterSink implements Sink {
  public final BufferSink sink;
  public final Deflater deflater;
  public boolean finished;

  /**
   * Wraps a plain Sink with Streams2.wrapWriter and hands off to the BufferSink constructor.
   */
  public DeflaterSink(Sink sink, Deflater deflater) {
    this(Streams2.wrapWriter(sink), deflater);
  }

  public DeflaterSink(BufferSink sink, Deflater deflater) {
    // Both arguments are required; a null in either one fails here with IllegalArgumentException
    // instead of failing later inside write.
    if (sink == null) {
      throw new IllegalArgumentException(StringDecoderD.decodeStringKeyed(
          "", (short) (SeedProvider.seedValue() ^ 0xffff814c), (short) (SeedProvider.seedValue() ^ 0xffffb630)));
    }
    if (deflater == null) {
      throw new IllegalArgumentException(ApkPathResolver.decodeXorText(
          "", (short) (AppSeedSource.getSeed() ^ 0xffff8334), (short) (AppSeedSource.getSeed() ^ 0xffffb0e0)));
    }
    this.sink = sink;
    this.deflater = deflater;
  }

  @Override public void write(Buffer3 source, long byteCount) throws IOException {
    BufferUtil.checkOffsetAndCount(source.size, 0, byteCount);
    while (byteCount > 0) {
      // Share bytes from the head segment of 'source' with the deflater.
      BufferSegment head = source.head;
      // Each pass takes at most the readable bytes of one segment. For example, a byteCount of
      // 10000 with 8192 readable bytes in the head deflates 8192 bytes now and the remaining 1808
      // on the next pass.
      int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
      deflater.setInput(head.data, head.pos, toDeflate);

      // Deflate those bytes into sink.
      deflate(false);

      // Mark those bytes as read.
      source.size -= toDeflate;
      head.pos += toDeflate;
      // A fully consumed head is unlinked and sent back to the pool, and the segment returned by
      // pop becomes the new head.
      if (head.pos == head.limit) {
        source.head = head.pop();
        SegmentPool.recycle(head);
      }

      byteCount -= toDeflate;
    }
  }

  /**
   * writableSegment(1) guarantees at least one free byte, and 8192 - segment.limit is treated as
   * the room left in the tail segment. The loop ends only when a deflate call yields nothing and
   * the deflater reports that it needs input.
   */
  private void deflate(boolean syncFlush) throws IOException {
    Buffer3 buffer = sink.buffer();
    while (true) {
      BufferSegment segment = buffer.writableSegment(1);

      // Deflate into the tail segment.
      int deflated;
      if (syncFlush) {
        deflated = deflater.deflate(segment.data, segment.limit, 8192 - segment.limit, Deflater.SYNC_FLUSH);
      } else {
        deflated = deflater.deflate(segment.data, segment.limit, 8192 - segment.limit);
      }
      // New output joins the sink's buffer, and emitCompleteSegments passes full segments on. If
      // nothing came out but the deflater still holds input, the loop runs again.
      if (deflated > 0) {
        segment.limit += deflated;
        buffer.size += deflated;
        sink.emitCompleteSegments();
      } else if (deflater.needsInput()) {
        if (segment.pos == segment.limit) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          buffer.head = segment.pop();
          SegmentPool.recycle(segment);
        }
        return;
      }
    }
  }

  @Override public void flush() throws IOException {
    // Sync-flush the deflater so everything written so far reaches the sink.
    deflate(true);
    sink.flush();
  }

  /**
   * Signals that no more input is coming and drains what remains. It does not close the sink, so
   * close still has to run afterwards.
   */
  public void finishDeflate() throws IOException {
    deflater.finish();
    deflate(false);
  }

  @Override public void close() throws IOException {
    // The finished flag makes repeated calls return at once. Each of the three steps below runs
    // even if an earlier one threw. Only the first failure is kept, and it is rethrown after
    // finished is set.
    if (finished) return;

    Throwable thrown = null;
    try {
      finishDeflate();
    } catch (Throwable e) {
      thrown = e;
    }

    try {
      deflater.end();
    } catch (Throwable e) {
      if (thrown == null) thrown = e;
    }

    try {
      sink.close();
    } catch (Throwable e) {
      if (thrown == null) thrown = e;
    }

    finished = true;

    if (thrown != null) BufferUtil.rethrow(thrown);
  }

  /**
   * Timeouts come from the underlying sink.
   */
  @Override public Timeout3 timeout() {
    return sink.timeout();
  }

  /**
   * Puts the sink's own description between two strings that are built locally.
   */
  @Override public String toString() {
    short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffb5f1);
    int[] chars = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int count = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      chars[count] = mapper.fromCode(mapper.toCode(codePoint) - (key ^ count));
      count++;
    }
    return new String(chars, 0, count) + sink + CryptoUtils.decodeStringWithKeys("", (short) (KeyProviderC.getKey() ^ 0xffffa4d8), (short) (KeyProviderC.getKey() ^ 0xffffefe4));
  }
}
