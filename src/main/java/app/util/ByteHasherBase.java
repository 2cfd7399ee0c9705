/*
 * Turns every typed put call into a run of single-byte update calls, which a subclass supplies.
 * Multi-byte primitives are first written little-endian into one shared eight-byte scratch buffer,
 * then fed out byte by byte. The buffer is cleared after each put so the next one starts writing
 * at index 0.
 */
package app.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A {@link Hasher} that only takes bytes: every value reaches {@link #update(byte)} as its bytes. */
public abstract class ByteHasherBase extends AbstractHasher {

  /**
   * Eight bytes is enough for the widest put, a long; little-endian order means putInt(1) feeds
   * the bytes 1, 0, 0, 0.
   */
  private final ByteBuffer scratch = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

  public abstract void update(byte b);

  public void update(byte[] b, int off, int len) {
    for (int i = off; i < off + len; i++) {
      update(b[i]);
    }
  }

  public void update(ByteBuffer b) {
    if (b.hasArray()) {
      // A buffer backed by an array is read straight from that array, which does not consume the
      // buffer, so its position is moved to the limit by hand.
      update(b.array(), b.arrayOffset() + b.position(), b.remaining());
      b.position(b.limit());
    } else {
      while (b.hasRemaining()) {
        update(b.get());
      }
    }
  }

  private Hasher updateScratch(int bytes) {
    update(scratch.array(), 0, bytes);
    // Resets the position to 0 so the next primitive is written from the start of the scratch
    // array.
    scratch.clear();
    return this;
  }

  @Override
  public Hasher putByte(byte b) {
    update(b);
    return this;
  }

  @Override
  public Hasher putBytes(byte[] bytes, int off, int len) {
    Preconditions6.checkPositionIndexes(off, off + len, bytes.length);
    update(bytes, off, len);
    return this;
  }

  @Override
  public Hasher putBytes(ByteBuffer bytes) {
    update(bytes);
    return this;
  }

  @Override
  public Hasher putShort(short s) {
    scratch.putShort(s);
    return updateScratch(2);
  }

  @Override
  public Hasher putInt(int i) {
    scratch.putInt(i);
    return updateScratch(4);
  }

  @Override
  public Hasher putLong(long l) {
    scratch.putLong(l);
    return updateScratch(8);
  }

  @Override
  public Hasher putChar(char c) {
    scratch.putChar(c);
    return updateScratch(2);
  }
}
