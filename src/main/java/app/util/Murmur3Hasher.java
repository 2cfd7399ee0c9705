/*
 * Streams bytes into 32-bit Murmur3: h1 starts at the seed, updateLong mixes each four-byte int
 * into it, updateBytes folds in the remaining bytes, and doFinal finishes h1 with the byte count.
 */
package app.util;

import java.nio.ByteBuffer;

/** Streaming 32-bit Murmur3 (x86 variant), in chunks of four bytes. */
public final class Murmur3Hasher extends StreamingHasherBase {

  private int h1;
  private int length;

  public Murmur3Hasher(int seed) {
    super(4);
    this.h1 = seed;
  }

  @Override
  public void updateLong(ByteBuffer bb) {
    h1 = Murmur3HashFunction.mixH1(h1, Murmur3HashFunction.mixK1(bb.getInt()));
    length += 4;
  }

  @Override
  public void updateBytes(ByteBuffer bb) {
    length += bb.remaining();
    int k1 = 0;
    // The first byte lands lowest, so bytes 0x01 then 0x02 give k1 0x0201, which is XORed into h1
    // without the mixH1 step.
    for (int shift = 0; bb.hasRemaining(); shift += 8) {
      k1 ^= (bb.get() & 0xFF) << shift;
    }
    h1 ^= Murmur3HashFunction.mixK1(k1);
  }

  @Override
  public HashCode doFinal() {
    return Murmur3HashFunction.fmix(h1, length);
  }
}
