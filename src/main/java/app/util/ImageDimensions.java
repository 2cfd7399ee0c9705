/*
 * Immutable int pair compared by value, where the width and height accessors return the same
 * fields as first and second.
 */
package app.util;

/**
 * An immutable pair of ints.
 */
public final class ImageDimensions
{
	public final int first;
	public final int second;

	public ImageDimensions( int first , int second )
	{
		this.first = first;
		this.second = second;
	}

	public int getFirst (){ return (first); }
	public int getSecond(){ return (second); }
	public int getWidth(){ return (first); }
	public int getHeight(){ return (second); }

	public int hashCode()
	{
		// Rotates second by 16 bits before the XOR so that swapped pairs differ: (1, 2) hashes to
		// 0x20001 and (2, 1) to 0x10002.
		return (first ^ (second << 16 | second >>> 16));
	}

	public boolean equals( Object o )
	{
		return (o == this) || (o instanceof ImageDimensions
			&& first == ((ImageDimensions)o).first
			&& second == ((ImageDimensions)o).second);
	}

	public String toString()
	{
		// The result is decoded text pieces interleaved with the two numbers, followed by a
		// decoded suffix that the loop below appends.
		StringBuilder builder = new StringBuilder()
			.append(DualKeyDecoder.decode("&", (short) (SaltProvider.value() ^ 0x67d8), (short) (SaltProvider.value() ^ 0x4419))).append(first)
			.append(TextDecoder.decode(">$", (short) (MaskProvider.value() ^ 0xffffdfa7))).append(second);
		short key = (short) (SeedProvider.seedValue() ^ 0xfffff0f2);
		int[] decoded = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharCodec codec = CharCodec.forCodePoint(codePoint);
			decoded[count] = codec.fromIndex(key + key + count + codec.toIndex(codePoint));
			count++;
		}
		return builder.append(new String(decoded, 0, count)).toString();
	}
}
