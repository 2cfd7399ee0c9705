/*
 * Keeps two 64-bit lanes, h1 and h2, both starting from the seed. updateLong mixes in one full
 * sixteen-byte block, updateBytes folds in a shorter tail, and doFinal mixes in the total byte
 * count and returns the two lanes as sixteen little-endian bytes.
 */
package app.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Streaming 128-bit Murmur3 (x64 variant), in chunks of sixteen bytes. */
public final class ForwardCursor extends StreamingHasherBase {

  private static final long C1 = 0x87c37b91114253d5L;
  private static final long C2 = 0x4cf5ad432745937fL;
  private long h1;
  private long h2;
  /**
   * Total bytes hashed so far; doFinal XORs it into both lanes.
   */
  private int length;

  public ForwardCursor(int seed) {
    // 16 matches the two longs that updateLong reads from each chunk.
    super(16);
    this.h1 = seed;
    this.h2 = seed;
  }

  @Override
  public void updateLong(ByteBuffer bb) {
    long k1 = bb.getLong();
    long k2 = bb.getLong();
    h1 ^= mixK1(k1);
    h1 = Long.rotateLeft(h1, 27);
    h1 += h2;
    h1 = h1 * 5 + 0x52dce729;
    h2 ^= mixK2(k2);
    h2 = Long.rotateLeft(h2, 31);
    h2 += h1;
    h2 = h2 * 5 + 0x38495ab5;
    length += 16;
  }

  @Override
  public void updateBytes(ByteBuffer bb) {
    long k1 = 0;
    long k2 = 0;
    // Bytes 0 to 7 fill k1 from the low end and bytes 8 to 15 fill k2; the tail 01 02 03 gives k1
    // = 0x030201 and k2 = 0.
    int remaining = bb.remaining();
    length += remaining;
    for (int i = 0; i < remaining; i++) {
      long b = bb.get() & 0xFFL;
      if (i < 8) {
        k1 ^= b << (8 * i);
      } else {
        k2 ^= b << (8 * (i - 8));
      }
    }
    h1 ^= mixK1(k1);
    h2 ^= mixK2(k2);
  }

  @Override
  public HashCode doFinal() {
    // The length is folded into both lanes before the final mixes, then each lane is added to the
    // other before and after fmix64.
    h1 ^= length;
    h2 ^= length;
    h1 += h2;
    h2 += h1;
    h1 = fmix64(h1);
    h2 = fmix64(h2);
    h1 += h2;
    h2 += h1;
    return HashResult.wrap(ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(h1).putLong(h2).array());
  }

  /**
   * Alternating shifts and multiplies spread every input bit across all 64 output bits.
   */
  private static long fmix64(long k) {
    k ^= k >>> 33;
    k *= 0xff51afd7ed558ccdL;
    k ^= k >>> 33;
    k *= 0xc4ceb9fe1a85ec53L;
    k ^= k >>> 33;
    return k;
  }

  private static long mixK1(long k1) {
    k1 *= C1;
    k1 = Long.rotateLeft(k1, 31);
    k1 *= C2;
    return k1;
  }

  private static long mixK2(long k2) {
    k2 *= C2;
    k2 = Long.rotateLeft(k2, 33);
    k2 *= C1;
    return k2;
  }
}
