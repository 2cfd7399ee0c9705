package app.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A {@link Hasher} for functions that work on fixed-size chunks: it gathers the input in a buffer
 * and hands each full chunk to {@link #updateLong(ByteBuffer)}, the rest to
 * {@link #updateBytes(ByteBuffer)} at the end.
 */
public abstract class StreamingHasherBase extends AbstractHasher {

  private final ByteBuffer buffer;
  private final int chunkSize;

  public StreamingHasherBase(int chunkSize) {
    Preconditions6.checkArgument(chunkSize > 0);
    // room for one chunk and the seven bytes a putLong may spill past it
    this.buffer = ByteBuffer.allocate(chunkSize + 7).order(ByteOrder.LITTLE_ENDIAN);
    this.chunkSize = chunkSize;
  }

  /** Processes one full chunk; the buffer holds at least {@code chunkSize} bytes. */
  public abstract void updateLong(ByteBuffer bb);

  /** Processes the last, shorter chunk; by default it is padded with zeros to a full one. */
  public void updateBytes(ByteBuffer bb) {
    bb.position(bb.limit());
    bb.limit(chunkSize + 7);
    while (bb.position() < chunkSize) {
      bb.putLong(0);
    }
    bb.limit(chunkSize);
    bb.flip();
    updateLong(bb);
  }

  /** The hash once every chunk has been processed. */
  public abstract HashCode doFinal();

  @Override
  public final Hasher putBytes(byte[] bytes, int off, int len) {
    return putBytesInternal(ByteBuffer.wrap(bytes, off, len).order(ByteOrder.LITTLE_ENDIAN));
  }

  @Override
  public final Hasher putBytes(ByteBuffer readBuffer) {
    ByteOrder order = readBuffer.order();
    try {
      readBuffer.order(ByteOrder.LITTLE_ENDIAN);
      return putBytesInternal(readBuffer);
    } finally {
      readBuffer.order(order);
    }
  }

  private Hasher putBytesInternal(ByteBuffer readBuffer) {
    if (readBuffer.remaining() <= buffer.remaining()) {
      buffer.put(readBuffer);
      munchIfFull();
      return this;
    }
    int bytesToCopy = chunkSize - buffer.position();
    for (int i = 0; i < bytesToCopy; i++) {
      buffer.put(readBuffer.get());
    }
    munch();
    while (readBuffer.remaining() >= chunkSize) {
      updateLong(readBuffer);
    }
    buffer.put(readBuffer);
    return this;
  }

  @Override
  public final Hasher putByte(byte b) {
    buffer.put(b);
    munchIfFull();
    return this;
  }

  @Override
  public final Hasher putShort(short s) {
    buffer.putShort(s);
    munchIfFull();
    return this;
  }

  @Override
  public final Hasher putChar(char c) {
    buffer.putChar(c);
    munchIfFull();
    return this;
  }

  @Override
  public final Hasher putInt(int i) {
    buffer.putInt(i);
    munchIfFull();
    return this;
  }

  @Override
  public final Hasher putLong(long l) {
    buffer.putLong(l);
    munchIfFull();
    return this;
  }

  @Override
  public final HashCode hash() {
    munch();
    buffer.flip();
    if (buffer.remaining() > 0) {
      updateBytes(buffer);
      buffer.position(buffer.limit());
    }
    return doFinal();
  }

  private void munchIfFull() {
    if (buffer.remaining() < 8) {
      munch();
    }
  }

  private void munch() {
    buffer.flip();
    while (buffer.remaining() >= chunkSize) {
      updateLong(buffer);
    }
    buffer.compact();
  }
}
