/*
 * Reduces every typed put to single-byte putByte calls, low byte first, so a subclass need only
 * consume bytes. Booleans become 1 or 0, floats and doubles their raw bit patterns, and strings
 * either their UTF-16 chars or their bytes in a given charset.
 */
package app.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** A {@link Hasher} that puts every value through its byte methods, little-endian. */
public abstract class AbstractHasher implements Hasher {

  @Override
  public final Hasher putBoolean(boolean b) {
    return putByte(b ? (byte) 1 : (byte) 0);
  }

  @Override
  public final Hasher putDouble(double d) {
    // Raw bits keep each NaN bit pattern distinct instead of collapsing it to one canonical NaN.
    return putLong(Double.doubleToRawLongBits(d));
  }

  @Override
  public final Hasher putFloat(float f) {
    return putInt(Float.floatToRawIntBits(f));
  }

  @Override
  public Hasher putChars(CharSequence sequence) {
    for (int i = 0, len = sequence.length(); i < len; i++) {
      putChar(sequence.charAt(i));
    }
    return this;
  }

  @Override
  public Hasher putString(CharSequence sequence, Charset charset) {
    // Unlike putChars this feeds encoded bytes, so the same text gives different input under
    // different charsets.
    return putBytes(sequence.toString().getBytes(charset));
  }

  @Override
  public Hasher putBytes(byte[] bytes) {
    return putBytes(bytes, 0, bytes.length);
  }

  @Override
  public Hasher putBytes(byte[] bytes, int off, int len) {
    Preconditions6.checkPositionIndexes(off, off + len, bytes.length);
    for (int i = 0; i < len; i++) {
      putByte(bytes[off + i]);
    }
    return this;
  }

  @Override
  public Hasher putBytes(ByteBuffer bytes) {
    if (bytes.hasArray()) {
      // An array-backed buffer is read from arrayOffset plus position in its backing array; either
      // way the buffer ends with its position at its limit.
      putBytes(bytes.array(), bytes.arrayOffset() + bytes.position(), bytes.remaining());
      bytes.position(bytes.limit());
    } else {
      while (bytes.hasRemaining()) {
        putByte(bytes.get());
      }
    }
    return this;
  }

  @Override
  public Hasher putShort(short s) {
    putByte((byte) s);
    putByte((byte) (s >>> 8));
    return this;
  }

  @Override
  public Hasher putInt(int i) {
    // Example: 0x11223344 is fed as 0x44, 0x33, 0x22, 0x11.
    for (int shift = 0; shift < 32; shift += 8) {
      putByte((byte) (i >>> shift));
    }
    return this;
  }

  @Override
  public Hasher putLong(long l) {
    for (int shift = 0; shift < 64; shift += 8) {
      putByte((byte) (l >>> shift));
    }
    return this;
  }

  @Override
  public Hasher putChar(char c) {
    putByte((byte) c);
    putByte((byte) (c >>> 8));
    return this;
  }

  @Override
  public <T> Hasher putObject(T instance, ValueAction<? super T> funnel) {
    funnel.accept(instance, this);
    return this;
  }
}
