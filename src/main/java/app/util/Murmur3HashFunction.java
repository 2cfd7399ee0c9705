/*
 * Implements the 32-bit MurmurHash3 function over ints, longs, chars, strings and byte ranges,
 * starting from an integer seed. Every hash method runs full 4-byte blocks through mixK1 and
 * mixH1, XORs a mixed partial tail block into h1, and ends with fmix, which folds in the input
 * length in bytes. hashString encodes UTF-8 on the fly without building a byte array, falling back
 * to putBytes for other charsets and for unpaired surrogates. Instances are immutable and equal
 * exactly when their seeds are equal.
 */
package app.util;

import com.google.errorprone.annotations.Immutable;

import java.io.Serializable;
import java.nio.charset.Charset;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Immutable
public final class Murmur3HashFunction extends AbstractHashFunction implements Serializable {

	/**
	 * Seed values for Murmur3 hash functions
	 */
	public static final Hasher2 zeroSeed = new Murmur3HashFunction(0);
	public static final Hasher2 defaultSeed = new Murmur3HashFunction(SeedConstants.DEFAULT_SEED);

	/**
	 * Starting value of h1 in every hash, so two instances with the same seed give identical
	 * results.
	 */
	public final int seed;

	public Murmur3HashFunction(final int seed) {
		this.seed = seed;
	}

	@Override
	public int getBits() {
		return 32;
	}

	@Override
	public Hasher newHasher() {
		// Incremental hashing is handed to Murmur3Hasher with the same seed.
		return new Murmur3Hasher(seed);
	}

	@Override
	public String toString() {
		// Builds the result as the seed placed between a prefix and a suffix that are decoded at
		// call time from literal text, one code point at a time.
		final int seed = this.seed;
		final StringBuilder b = new StringBuilder(31);
		final short prefixKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffcc63);
		final int[] prefix = new int["6PcY[a[#cljfom/\\11(".length()];
		final CharCursor prefixCursor = new CharCursor("6PcY[a[#cljfom/\\11(");
		int prefixLength = 0;
		while (prefixCursor.hasNext()) {
			final int codePoint = prefixCursor.nextChar();
			final CharDecoder decoder = CharDecoder.kindOf(codePoint);
			// Each prefix code point is shifted down by twice prefixKey plus its position before
			// being turned back into a character.
			prefix[prefixLength] = decoder.decodeValue(decoder.encodeValue(codePoint) - (prefixKey + prefixKey + prefixLength));
			prefixLength++;
		}
		b.append(new String(prefix, 0, prefixLength)).append(seed);
		final short suffixKey = (short) (KeyProviderE.getSeed() ^ 0x75c0);
		final int[] suffix = new int["-".length()];
		final CharCursor suffixCursor = new CharCursor("-");
		int suffixLength = 0;
		while (suffixCursor.hasNext()) {
			final int codePoint = suffixCursor.nextChar();
			final CharDecoder decoder = CharDecoder.kindOf(codePoint);
			// The suffix uses the opposite direction: each code point is shifted up by twice
			// suffixKey plus its position.
			suffix[suffixLength] = decoder.decodeValue(suffixKey + suffixKey + suffixLength + decoder.encodeValue(codePoint));
			suffixLength++;
		}
		return b.append(new String(suffix, 0, suffixLength)).toString();
	}

	@Override
	public boolean equals(@NullableDecl final Object object) {
		if (object instanceof Murmur3HashFunction) {
			final Murmur3HashFunction other = (Murmur3HashFunction) object;
			return seed == other.seed;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Agrees with equals, which also compares only the seed.
		return getClass().hashCode() ^ seed;
	}

	@Override
	public HashCode hashInt(final int input) {
		// An int is exactly one block, so there is no tail and fmix gets a length of 4 bytes.
		int k1 = mixK1(input);
		int h1 = mixH1(seed, k1);

		return fmix(h1, 4);
	}

	@Override
	public HashCode hashLong(final long input) {
		// The low half is mixed first, then the high half, which matches little-endian byte order;
		// for 0x0000000100000002L the block 2 is mixed before 1.
		int low = (int) input;
		int high = (int) (input >>> 32);

		int k1 = mixK1(low);
		int h1 = mixH1(seed, k1);

		k1 = mixK1(high);
		h1 = mixH1(h1, k1);

		return fmix(h1, 8);
	}

	@Override
	public HashCode hashUnencodedChars(final CharSequence input) {
		int h1 = seed;

		// step through the CharSequence 2 chars at a time
		for (int i = 1; i < input.length(); i += 2) {
			// Two chars form one block, with the earlier char in the low 16 bits; for "abc" the
			// loop mixes 'a' and 'b' together and then stops, because i becomes 3.
			int k1 = input.charAt(i - 1) | (input.charAt(i) << 16);
			k1 = mixK1(k1);
			h1 = mixH1(h1, k1);
		}

		// deal with any remaining characters
		if ((input.length() & 1) == 1) {
			// With an odd length, the last char is a 2-byte tail; it is XORed in after mixK1
			// without mixH1, as for every partial block.
			int k1 = input.charAt(input.length() - 1);
			k1 = mixK1(k1);
			h1 ^= k1;
		}

		// The length is given in bytes at two per char, so "abc" gives 6.
		return fmix(h1, input.length() * 2);
	}

	@Override
	public HashCode hashString(final CharSequence input, final Charset charset) {
		if (TextCharsets.UTF_8.equals(charset)) {
			int h1 = seed;
			int i = 0;
			int len = 0;
			final int length = input.length();
			// Fast path: while four chars in a row are all ASCII, each is one byte, so together
			// they form one little-endian block.
			for (; i + 4 <= length; i += 4) {
				final char c0 = input.charAt(i + 0);
				final char c1 = input.charAt(i + 1);
				final char c2 = input.charAt(i + 2);
				final char c3 = input.charAt(i + 3);

				if (c0 < 0x80 && c1 < 0x80 && c2 < 0x80 && c3 < 0x80) {
					h1 = mixH1(h1, mixK1(c0 | (c1 << 8) | (c2 << 16) | (c3 << 24)));
					len += 4;
				} else {
					// The first group containing a non-ASCII char ends the fast loop, and i still
					// points to that group's first char, so the loop below reads all four again.
					break;
				}
			}
			// buffer holds pending encoded bytes with the lowest byte first, and shift counts the
			// pending bits; that count is under 32 before a char is added, so it can reach at most
			// 56 and fits in the long.
			long buffer = 0;
			int shift = 0;
			for (; i < length; i++) {
				final char c = input.charAt(i);
				if (c < 0x80) {
					buffer |= (long) c << shift;
					shift += 8;
					len++;
				} else if (c < 0x800) {
					// The lead byte is in the low 8 bits and the continuation byte above it, so
					// the bytes sit in output order.
					buffer |= encodeTwoByteUtf8(c) << shift;
					shift += 16;
					len += 2;
				} else if (c < Character.MIN_SURROGATE
						|| c > Character.MAX_SURROGATE) {
					// Characters from 0x800 up that are not surrogates take three bytes.
					buffer |= encodeThreeByteUtf8(c) << shift;
					shift += 24;
					len += 3;
				} else {
					final int codePoint =
							Character.codePointAt(input, i);
					// codePointAt returns the char itself when it is not followed by a matching
					// low surrogate, so an unpaired surrogate falls back to the charset's own
					// encoding through putBytes.
					if (codePoint == c) {
						final byte[] bytes = input.toString().getBytes(charset);
						return putBytes(bytes);
					}
					// Steps past the low surrogate that codePointAt has already consumed.
					i++;
					buffer |= encodeFourByteUtf8(codePoint) << shift;
					shift += 32;
					len += 4;
				}
				// Once at least 4 bytes are pending, the low 32 bits form a full block and are
				// removed; after 3 ASCII bytes (shift 24), a 2-byte char brings shift to 40, so
				// one block is mixed and 8 bits remain.
				if (shift >= 32) {
					h1 = mixH1(h1, mixK1((int) buffer));
					buffer >>>= 32;
					shift -= 32;
				}
			}
			// The remaining 0 to 3 bytes form the tail, and mixK1(0) is 0, so an empty tail leaves
			// h1 unchanged.
			final int k1 = mixK1((int) buffer);
			h1 ^= k1;

			// len counts UTF-8 bytes, not chars.
			return fmix(h1, len);
		} else {
			// Any other charset is encoded in full and the bytes are handed to putBytes.
			final byte[] bytes = input.toString().getBytes(charset);
			return putBytes(bytes);
		}
	}

	@Override
	public HashCode hashBytes(final byte[] input, final int off, final int len) {
		// Checks that the range from off to off+len lies within input before anything is read.
		Preconditions6.checkPositionIndexes(off, off + len, input.length);
		int h1 = seed;
		int i;
		// Full blocks are read little-endian, starting at off.
		for (i = 0; i + 4 <= len; i += 4) {
			int k1 = mixK1(readIntLittleEndian(input, off + i));
			h1 = mixH1(h1, k1);
		}

		int k1 = 0;
		// The 0 to 3 tail bytes are packed with the lowest byte first, each converted by
		// ByteArrays.toInt before it is shifted.
		for (int shift = 0; i < len; i++, shift += 8) {
			k1 ^= ByteArrays.toInt(input[off + i]) << shift;
		}
		h1 ^= mixK1(k1);
		return fmix(h1, len);
	}

	public static int readIntLittleEndian(final byte[] input, final int offset) {
		// The arguments run from offset+3 down to offset, so the byte at offset is passed last.
		return ByteAssembler.assemble(input[offset + 3], input[offset + 2], input[offset + 1], input[offset]);
	}

	// Some constants for 32-bit Murmur
	public static final int MURMUR_C1 = 0xcc9e2d51;
	public static final int MURMUR_C2 = 0x1b873593;

	public static int mixK1(int K1) {
		// Multiply, rotate left by 15, multiply again, all with 32-bit wraparound; this spreads
		// each block's bits before they reach h1.
		K1 *= MURMUR_C1;
		K1 = Integer.rotateLeft(K1, 15);
		K1 *= MURMUR_C2;
		return K1;
	}

	public static int mixH1(int H1, int k1) {
		H1 ^= k1;
		H1 = Integer.rotateLeft(H1, 13);
		// Rotates left by 13, then computes h1*5 plus a constant, with int overflow wrapping as
		// the algorithm expects.
		H1 = H1 * 5 + 0xe6546b64;
		return H1;
	}

	// Finalization mix - force all bits of a hash block to avalanche
	public static HashCode fmix(int h1, int len) {
		// Folding in the byte length matters because mixK1(0) is 0: inputs that differ only by
		// trailing zero tail bytes would otherwise hash the same.
		h1 ^= len;
		// Alternating xor-shifts and multiplies so that each input bit affects every output bit.
		h1 ^= h1 >>> 16;
		h1 *= 0x85ebca6b;
		h1 ^= h1 >>> 13;
		h1 *= 0xc2b2ae35;
		h1 ^= h1 >>> 16;
		return HashCode.fromInt(h1);
	}

	public static final long EMPTY_LONG = 0L;
	public static final int INT_BYTES = 4;

	public static long encodeTwoByteUtf8(final char ch) {
		// The lead byte 110xxxxx is built from bits 6 and up (0x3c0 masked by 0xff gives 0xc0),
		// followed by 10xxxxxx from the low 6 bits; U+00E9 gives 0xA9C3, that is, 0xC3 and then
		// 0xA9.
		return (((ch & 0x3f) | 0x80) << 8)
				| (((ch >>> 6) | 0x3c0) & 0xff);
	}

	public static long encodeThreeByteUtf8(final char ch) {
		// The lead byte 1110xxxx comes from bits 12 to 15, then continuation bytes come from bits
		// 6 to 11 and from bits 0 to 5; U+20AC gives 0xAC82E2, the bytes E2 82 AC.
		return (((ch & 0x3f) | 0x80) << 16)
				| ((((ch >>> 12) | 0x1e0) & 0xff)
				| ((((ch >>> 6) & 0x3f) | 0x80) << 8));
	}

	public static long encodeFourByteUtf8(final int codePoint) {
		// Four bytes with the lead byte lowest; the value is a long, so it can be shifted by up to
		// 24 in hashString without losing its top byte.
		return (((codePoint >>> 18) | 0xf0L) & 0xffL)
				| ((((codePoint >>> 12) & 0x3f) | 0x80L) << 8)
				| ((((codePoint >>> 6) & 0x3f) | 0x80L) << 16)
				| (((codePoint & 0x3f) | 0x80L) << 24);
	}
}
