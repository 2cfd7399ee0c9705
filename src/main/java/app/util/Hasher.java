package app.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Takes the primitive values of an input one after the other and gives their hash at the end;
 * used once.
 */
public interface Hasher extends PrimitiveSink {

  @Override
  Hasher putByte(byte b);

  @Override
  Hasher putBytes(byte[] bytes);

  Hasher putBytes(byte[] bytes, int off, int len);

  Hasher putBytes(ByteBuffer bytes);

  @Override
  Hasher putShort(short s);

  @Override
  Hasher putInt(int i);

  @Override
  Hasher putLong(long l);

  @Override
  Hasher putFloat(float f);

  @Override
  Hasher putDouble(double d);

  @Override
  Hasher putBoolean(boolean b);

  @Override
  Hasher putChar(char c);

  /** Puts each char of the sequence, without encoding it. */
  Hasher putChars(CharSequence sequence);

  Hasher putString(CharSequence sequence, Charset charset);

  <T> Hasher putObject(T instance, ValueAction<? super T> funnel);

  /** The hash of what was put; the hasher is not to be used after. */
  HashCode hash();

  @Override
  default Hasher putBytesRange(byte[] bytes, int off, int len) {
    return putBytes(bytes, off, len);
  }

  @Override
  default Hasher putBuffer(ByteBuffer bytes) {
    return putBytes(bytes);
  }

  @Override
  default Hasher putString(CharSequence sequence) {
    return putChars(sequence);
  }

  @Override
  default Hasher putStringCharset(CharSequence sequence, Charset charset) {
    return putString(sequence, charset);
  }
}
