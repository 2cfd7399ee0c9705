package app.util;

import java.util.zip.Checksum;

/**
 * Feeds bytes into a {@link Checksum} and returns its value as a hash.
 */
public final class ChecksumSink extends ByteHasherBase {
  public final ChecksumFunction bits;
  public final Checksum checksum;

  public ChecksumSink(ChecksumFunction bits, Checksum checksum) {
    this.bits = bits;
    this.checksum = Preconditions6.checkNotNull(checksum);
  }

  @Override
  public void update(byte b) {
    checksum.update(b);
  }

  @Override
  public void update(byte[] bytes, int off, int len) {
    checksum.update(bytes, off, len);
  }

  @Override
  public HashCode hash() {
    long value = checksum.getValue();
    // 32-bit checksums are returned as an int hash.
    if (ChecksumFunction.bitsOf(bits) == 32) {
      return HashCode.fromInt((int) value);
    } else {
      return HashCode.fromLong(value);
    }
  }
}
