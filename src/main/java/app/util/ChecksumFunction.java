/*
 * Turns a Checksum such as CRC32 or Adler32 into a hash function that reports a width of 32 or 64
 * bits. The constructor checks its arguments once. Each newHasher call asks the supplier for a
 * Checksum and pairs it with this function in a ChecksumSink, which does the hashing.
 */
package app.util;

import java.util.function.Supplier;
import java.util.zip.Checksum;

import com.google.errorprone.annotations.Immutable;

/** A hash function over a {@link Checksum} (CRC32, Adler32, ...), 32 or 64 bits of its value. */
@Immutable
public final class ChecksumFunction extends AbstractHashFunction {

  @SuppressWarnings("Immutable")
  public final Supplier<? extends Checksum> checksumSupplier;
  public final int bits;
  public final String toString;

  public ChecksumFunction(Supplier<? extends Checksum> checksumSupplier, int bits, String toString) {
    this.checksumSupplier = Preconditions6.checkNotNull(checksumSupplier);
    // Any other width fails here with a message naming the value, e.g. "bits (16) must be either
    // 32 or 64".
    Preconditions6.checkArgument(bits == 32 || bits == 64, "bits (%s) must be either 32 or 64", bits);
    this.bits = bits;
    this.toString = Preconditions6.checkNotNull(toString);
  }

  public static int bitsOf(ChecksumFunction function) {
    return function.bits;
  }

  @Override
  public int getBits() {
    return bits;
  }

  @Override
  public Hasher newHasher() {
    // The supplier is asked again on every call, so each hasher gets whatever Checksum the
    // supplier hands out at that moment.
    return new ChecksumSink(this, checksumSupplier.get());
  }

  @Override
  public String toString() {
    return toString;
  }
}
