/*
 * Streaming SipHash with configurable c and d round counts that produces a 64-bit HashCode. The
 * constructor mixes the 128-bit key (k0, k1) into four state words v0 to v3. updateLong absorbs
 * one 8-byte word, and updateBytes packs leftover bytes into tail. doFinal adds the byte count to
 * tail, absorbs it, then runs the d finalization rounds and XORs the four words together. The
 * state is changed in place, so each instance hashes one input.
 */
package app.util;

import java.nio.ByteBuffer;

public final class SipStreamHasher extends StreamingHasherBase {
    public static final int BLOCK_SIZE = 8;
    public final int cRounds;
    public final int dRounds;
    public long totalLength = 0;
    public long v0;
    public long v1;
    public long v2;
    public long v3;
    public long tail = 0;

    public SipStreamHasher(int cRounds, int dRounds, long k0, long k1) {
        super(8);
        this.cRounds = cRounds;
        this.dRounds = dRounds;
        // Each key half is XORed with fixed constants; v0 and v2 take k0, and v1 and v3 take k1.
        this.v0 = k0 ^ 8317987319222330741L;
        this.v1 = k1 ^ 7237128888997146477L;
        this.v2 = k0 ^ 7816392313619706465L;
        this.v3 = 8387220255154660723L ^ k1;
    }

    @Override
    public void updateLong(ByteBuffer byteBuffer) {
        // totalLength counts bytes, not words, because doFinal folds it into the last word.
        this.totalLength += 8;
        processWord(byteBuffer.getLong());
    }

    @Override
    public void updateBytes(ByteBuffer byteBuffer) {
        this.totalLength += (long) byteBuffer.remaining();
        for (int i = 0; byteBuffer.hasRemaining(); i += 8) {
            // Bytes are packed little-endian, with byte n placed at bits 8n to 8n+7; for example,
            // bytes 0x01 then 0x02 give 0x0201.
            this.tail = ((((long) byteBuffer.get()) & 255) << i) ^ this.tail;
        }
    }

    @Override
    public HashCode doFinal() {
        // Only the low 8 bits of the length survive the shift into the top byte; for example, 20
        // bytes gives 20L << 56, and 260 bytes gives the same top byte as 4.
        this.tail ^= this.totalLength << 56;
        processWord(this.tail);
        // Flipping the low byte of v2 separates finalization from the compression rounds that come
        // before it.
        this.v2 ^= 255;
        sipRounds(this.dRounds);
        return HashCode.fromLong(((this.v0 ^ this.v1) ^ this.v2) ^ this.v3);
    }

    /**
     * A word is XORed into v3 before the c rounds and into v0 after them.
     */
    private void processWord(long word) {
        this.v3 ^= word;
        sipRounds(this.cRounds);
        this.v0 = word ^ this.v0;
    }

    private void sipRounds(int rounds) {
        // One SipRound per pass: add, rotate and XOR steps that use rotations of 13, 16, 32, 17,
        // 21 and 32 bits.
        for (int round = 0; round < rounds; round++) {
            this.v0 += this.v1;
            this.v2 += this.v3;
            this.v1 = Long.rotateLeft(this.v1, 13);
            this.v3 = Long.rotateLeft(this.v3, 16);
            this.v1 ^= this.v0;
            this.v3 ^= this.v2;
            this.v0 = Long.rotateLeft(this.v0, 32);
            this.v2 += this.v1;
            this.v0 += this.v3;
            this.v1 = Long.rotateLeft(this.v1, 17);
            this.v3 = Long.rotateLeft(this.v3, 21);
            this.v1 ^= this.v2;
            this.v3 ^= this.v0;
            this.v2 = Long.rotateLeft(this.v2, 32);
        }
    }
}
