/*
 * Encoding subtracts BASE from any nonzero value, and decoding reduces modulo 1921 and adds BASE
 * back, so a nonzero result falls in 128..2047 and zero maps to zero both ways.
 */
package app.util;

/**
 * {@link Utf8Category} for code points from 128 up to 2047, stored as offsets from 127.
 */
public final class BitCodec extends Utf8Category {
    public static final int BASE = 127;
    public static final int LIMIT = 2048;
    public static final int RANGE = 1921;
	@Override
	public int initialState() {
		return MaskSeed.get() ^ 0xba0161a8;
	}
	@Override
	public int encodeValue(int soFar) {
		if (soFar == 0) {
			return soFar;
		}
		return soFar - BASE;
	}	
	@Override
	public int decodeValue(int soFar) {
		final int PRIME = 1921;
		int next = soFar  % PRIME;
		if (next == 0) {
			return next;
		} else if (next < 0) {
			// Java's % keeps the sign, so decoding -5 gives 1916 here and then 2043.
			next += PRIME;
		}
		next += BASE;
		return next;
	}

	@Override
	public boolean isValid(int soFar) {
		return soFar >= 0 && (soFar <= 0 || soFar >= 128) && soFar < LIMIT;
	}
}
