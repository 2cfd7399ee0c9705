/*
 * Turns each one-shot hash call into a fresh Hasher fed with the input and then finished with
 * hash(). The Hasher2 methods named put forward to the matching hash methods, while hash and
 * hashWithSeed return a new Hasher.
 */
package app.util;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import com.google.errorprone.annotations.Immutable;

/**
 * A hash function that computes every hash through a fresh {@link Hasher}; subclasses give
 * {@link #newHasher()} and may compute some inputs directly.
 */
@Immutable
public abstract class AbstractHashFunction implements Hasher2 {

  public abstract Hasher newHasher();

  public HashCode hashInt(int input) {
    return newHasher().putInt(input).hash();
  }

  public HashCode hashLong(long input) {
    return newHasher().putLong(input).hash();
  }

  public HashCode hashUnencodedChars(CharSequence input) {
    return newHasher().putChars(input).hash();
  }

  public HashCode hashString(CharSequence input, Charset charset) {
    return newHasher().putString(input, charset).hash();
  }

  public HashCode hashBytes(byte[] input, int off, int len) {
    // The range is checked before any byte is fed; off 2 with len 4 needs an array of at least 6
    // bytes.
    Preconditions6.checkPositionIndexes(off, off + len, input.length);
    return newHasher().putBytes(input, off, len).hash();
  }

  @Override
  public Hasher hash() {
    return newHasher();
  }

  @Override
  public Hasher hashWithSeed(int expectedInputSize) {
    // A negative size is rejected; any other size is only checked, since every hasher comes from
    // newHasher.
    Preconditions6.checkArgument(expectedInputSize >= 0, "expectedInputSize must be >= 0 but was %s", expectedInputSize);
    return newHasher();
  }

  @Override
  public <T> HashCode putObject(T instance, ValueAction<? super T> funnel) {
    return newHasher().putObject(instance, funnel).hash();
  }

  @Override
  public HashCode putString(CharSequence input) {
    // Feeds the chars themselves, not an encoding; putStringWithCharset feeds encoded bytes
    // instead.
    return hashUnencodedChars(input);
  }

  @Override
  public HashCode putBytes(byte[] input) {
    return putBytesRange(input, 0, input.length);
  }

  @Override
  public HashCode putByteBuffer(ByteBuffer input) {
    return newHasher().putBytes(input).hash();
  }

  @Override
  public HashCode putInt(int input) {
    return hashInt(input);
  }

  @Override
  public HashCode putBytesRange(byte[] input, int off, int len) {
    return hashBytes(input, off, len);
  }

  @Override
  public HashCode putStringWithCharset(CharSequence input, Charset charset) {
    return hashString(input, charset);
  }

  @Override
  public HashCode putLong(long input) {
    return hashLong(input);
  }
}
