/*
 * Computes a 64-bit, non-cryptographic hash of a byte range. hash64 picks one of four
 * length-specific routines (0 to 16, 17 to 32, 33 to 64, and over 64 bytes), and each ends in
 * hashLen16. Each routine reads little-endian words and folds them through multiply, rotate and
 * xor-shift steps. The over-64 path keeps its running state in two 2-element arrays that
 * weakHashLen32WithSeeds overwrites in place, then finishes on the final 64 bytes. The three
 * SEED_K constants are shared multipliers across the paths, so changing any of them changes hash
 * values.
 */
package app.util;

import static java.lang.Long.rotateRight;

public final class CityHash64 extends BaseHasher {
    public static final Hasher2 INSTANCE = new CityHash64();

    @Override
    public int getBits() {
        return 8 * 8;
    }

    @Override
    public HashCode putBytesRange(byte[] bytes, int off, int len) {
        // Validates the range up front, because the length routines trust offset and len and read
        // words at fixed positions from both ends.
        Preconditions6.checkPositionIndexes(off, off + len, bytes.length);
        return HashCode.fromLong(hash64(bytes, off, len));
    }

    public static final long SEED_K0 = -4348849565147123417L;
    public static final long SEED_K1 = -5435081209227447693L;
    public static final long SEED_K2 = -7286425919675154353L;

    /**
     * Boundaries are inclusive: a 16-byte input goes to hashLen0to16, 32 bytes to hashLen17to32
     * and 64 bytes to hashLen33to64.
     */
    public static long hash64(byte[] data, int offset, int len) {
        if (len <= 32) {
            if (len <= 16) {
                return hashLen0to16(data, offset, len);
            } else {
                return hashLen17to32(data, offset, len);
            }
        } else if (len <= 64) {
            return hashLen33to64(data, offset, len);
        }
        return hashLen65Plus(data, offset, len);
    }

    // For inputs over 64 bytes we keep 56 bytes of state while looping: v, w, x, y, and z.
    public static long hashLen65Plus(byte[] data, int offset, int len) {
        // z, x and y start from fixed constants, and x also absorbs the first 8 bytes before the
        // loop.
        long z = shiftMix(-7956866745689871395L) * SEED_K2;

        long[] v = new long[2];
        long[] w = new long[2];

        long x = 95310865018149119L + LittleEndianBytes.load64(data, offset);

        // Set end so that after the loop only the last 1 to 64 bytes are left to process.
        int end = offset + (len - 1) / 64 * 64;
        // last64offset always equals offset + len - 64: for len = 100, end is offset + 64 and (99
        // & 63) = 35, giving offset + 64 + 35 - 63 = offset + 36. The tail block may overlap bytes
        // the loop already consumed.
        int last64offset = end + ((len - 1) & 63) - 63;
        long y = 2480279821605975764L;

        // Runs at least once because len > 64 makes end at least offset + 64, and stops exactly at
        // end since both move in whole 64-byte steps; len = 128 runs once, len = 129 twice.
        do {
            x = rotateRight(x + y + v[0] + LittleEndianBytes.load64(data, offset + 8), 37) * SEED_K1;
            y = rotateRight(y + v[1] + LittleEndianBytes.load64(data, offset + 48), 42) * SEED_K1;
            x ^= w[1];
            y += v[0] + LittleEndianBytes.load64(data, offset + 40);
            z = rotateRight(z + w[0], 33) * SEED_K1;

            // v[1] is read for the seed before this call overwrites v, and the next call reads
            // w[1] before it overwrites w, so the statement order matters.
            weakHashLen32WithSeeds(data, offset, v[1] * SEED_K1, x + w[0], v);
            weakHashLen32WithSeeds(data, offset + 32, z + w[1], y + LittleEndianBytes.load64(data, offset + 16), w);
            // Swaps x and z every round.
            long tmp = x;
            x = z;
            z = tmp;

            offset += 64;
        } while (offset != end);

        // mul depends on the low byte of z, so it lies between SEED_K1 and SEED_K1 + 510 in steps
        // of 2.
        long mul = SEED_K1 + ((z & 0xff) << 1);

        // Operate on the last 64 bytes of input
        offset = last64offset;
        // Mixes the remaining-byte count into w[0]; for len = 100 this adds 35.
        w[0] += (len - 1) & 63;
        v[0] += w[0];
        w[0] += v[0];
        // Repeats the loop body on the tail block, but with mul in place of SEED_K1 and extra
        // factors of 9.
        x = rotateRight(x + y + v[0] + LittleEndianBytes.load64(data, offset + 8), 37) * mul;
        y = rotateRight(y + v[1] + LittleEndianBytes.load64(data, offset + 48), 42) * mul;
        x ^= w[1] * 9;
        y += v[0] * 9 + LittleEndianBytes.load64(data, offset + 40);
        z = rotateRight(z + w[0], 33) * mul;
        weakHashLen32WithSeeds(data, offset, v[1] * mul, x + w[0], v);
        weakHashLen32WithSeeds(data, offset + 32, z + w[1], y + LittleEndianBytes.load64(data, offset + 16), w);

        return hashLen16(
                hashLen16(v[0], w[0], mul) + shiftMix(y) * SEED_K0 + x,
                hashLen16(v[1], w[1], mul) + z,
                mul);
    }

    // Return a 16-byte hash for 48 bytes.  Quick and dirty.
    // Callers do best to use "random-looking" values for a and b.
    public static void weakHashLen32WithSeeds(byte[] data, int offset, long a, long b, long[] result) {
        // Reads 32 bytes from offset and writes two mixed words into result[0] and result[1];
        // result needs at least two slots, and its old contents are ignored.
        long w = LittleEndianBytes.load64(data, offset);
        long x = LittleEndianBytes.load64(data, offset + 8);
        long y = LittleEndianBytes.load64(data, offset + 16);
        long z = LittleEndianBytes.load64(data, offset + 24);

        a += w;
        b = rotateRight(b + a + z, 21);
        long c = a;
        a += x;
        a += y;
        b += rotateRight(a, 44);

        result[0] = a + z;
        result[1] = b + c;
    }

    // Return an 8-byte hash for 0 to 16 bytes (inclusive).
    public static long hashLen0to16(byte[] data, int offset, int len) {
        // For 8 to 16 bytes, the first and last 8 bytes are read; they overlap when len < 16, e.g.
        // len = 10 reads bytes 0–7 and 2–9.
        if (len >= 8) {
            long mul = SEED_K2 + len * 2;
            long a = SEED_K2 + LittleEndianBytes.load64(data, offset);
            long b = LittleEndianBytes.load64(data, offset + len - 8);
            long c = rotateRight(b, 37) * mul + a;
            long d = (rotateRight(a, 25) + b) * mul;
            return hashLen16(c, d, mul);
        }
        if (len >= 4) {
            long mul = SEED_K2 + len * 2;
            // For 4 to 7 bytes, the first and last 32-bit words are used, masked to unsigned so
            // sign extension does not reach the high bits.
            long a = LittleEndianBytes.load32(data, offset) & 0xffffffffL;
            return hashLen16(len + (a << 3), LittleEndianBytes.load32(data, offset + len - 4) & 0xffffffffL, mul);
        }
        // For 1 to 3 bytes, the first, middle (len >> 1) and last bytes are used; for len = 1 all
        // three are the same byte, and for len = 3 they are bytes 0, 1 and 2.
        if (len > 0) {
            int a = data[offset] & 0xff;
            int b = data[offset + (len >> 1)] & 0xff;
            int c = data[offset + (len - 1)] & 0xff;
            int y = a + (b << 8);
            int z = len + (c << 2);
            // y and z are ints but widen to long when multiplied by the long seeds.
            return shiftMix(y * SEED_K2 ^ z * SEED_K0) * SEED_K2;
        }
        // An empty range hashes to SEED_K2.
        return SEED_K2;
    }

    // Return an 8-byte hash for 17 to 32 bytes.
    public static long hashLen17to32(byte[] data, int offset, int len) {
        long mul = SEED_K2 + len * 2;
        // Reads the first 16 and last 16 bytes, which overlap when len < 32.
        long a = LittleEndianBytes.load64(data, offset) * SEED_K1;
        long b = LittleEndianBytes.load64(data, offset + 8);
        long c = LittleEndianBytes.load64(data, offset + len - 8) * mul;
        long d = LittleEndianBytes.load64(data, offset + len - 16) * SEED_K2;
        return hashLen16(
                rotateRight(a + b, 43) + rotateRight(c, 30) + d, a + rotateRight(b + SEED_K2, 18) + c, mul);
    }

    // Return an 8-byte hash for 33 to 64 bytes.
    public static long hashLen33to64(byte[] data, int offset, int len) {
        long mul = SEED_K2 + len * 2;
        // Reads the first 32 and last 32 bytes. y and z repeat hashLen17to32's mixing, except that
        // a is scaled by SEED_K2 instead of SEED_K1.
        long a = LittleEndianBytes.load64(data, offset) * SEED_K2;
        long b = LittleEndianBytes.load64(data, offset + 8);
        long c = LittleEndianBytes.load64(data, offset + len - 8) * mul;
        long d = LittleEndianBytes.load64(data, offset + len - 16) * SEED_K2;
        long y = rotateRight(a + b, 43) + rotateRight(c, 30) + d;
        long z = hashLen16(y, a + rotateRight(b + SEED_K2, 18) + c, mul);
        long e = LittleEndianBytes.load64(data, offset + 16) * mul;
        long f = LittleEndianBytes.load64(data, offset + 24);
        long g = (y + LittleEndianBytes.load64(data, offset + len - 32)) * mul;
        long h = (z + LittleEndianBytes.load64(data, offset + len - 24)) * mul;
        return hashLen16(rotateRight(e + f, 43) + rotateRight(g, 30) + h, e + rotateRight(f + a, 18) + g, mul);
    }

    public static long shiftMix(long val) {
        // Folds the top 17 bits into the low bits.
        return val ^ (val >>> 47);
    }

    public static long hashLen16(long u, long v, long mul) {
        // Two rounds of a multiply followed by an xor-shift by 47, then a final multiply; swapping
        // u and v changes the result.
        long a = (u ^ v) * mul;
        a ^= (a >>> 47);
        long b = (v ^ a) * mul;
        b ^= (b >>> 47);
        b *= mul;
        return b;
    }

    @Override
    public String toString() {
        short seed = (short) (DeviceSeedSource.getSeed() ^ 0x12b4);
        return JarVerifier.decodeWithTable("", seed);
    }
}
