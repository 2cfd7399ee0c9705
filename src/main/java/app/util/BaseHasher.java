package app.util;

import java.io.ByteArrayOutputStream;

import com.google.errorprone.annotations.Immutable;

/**
 * A hash function that works on whole byte arrays only: its hashers gather the input and hand it to
 * {@link #putBytesRange(byte[], int, int)} at the end.
 */
@Immutable
public abstract class BaseHasher extends AbstractHashFunction {

  @Override
  public abstract HashCode putBytesRange(byte[] input, int off, int len);

  @Override
  public HashCode hashBytes(byte[] input, int off, int len) {
    return putBytesRange(input, off, len);
  }

  @Override
  public Hasher newHasher() {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    return new AbstractHasher() {
      @Override
      public Hasher putByte(byte b) {
        stream.write(b);
        return this;
      }

      @Override
      public Hasher putBytes(byte[] bytes, int off, int len) {
        stream.write(bytes, off, len);
        return this;
      }

      @Override
      public HashCode hash() {
        byte[] bytes = stream.toByteArray();
        return BaseHasher.this.putBytesRange(bytes, 0, bytes.length);
      }
    };
  }
}
