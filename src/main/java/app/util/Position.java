/*
 * Immutable row and column pair that rejects negatives and compares by value.
 */
package app.util;

final public class Position {

	public final int row;
	public final int column;

	public Position(int r, int c) {
		if (r < 0 || c < 0)
			throw new IllegalArgumentException();
		row = r;
		column = c;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public boolean equals(Object obj) {
		return obj instanceof Position && row == ((Position)obj).row && column == ((Position)obj).column;
	}

	public int hashCode() {
		// Row 1, column 2 hashes to 32713 + 2 = 32715.
		return row * 32713 + column;
	}

	public String toString() {
		return row + ApkPathResolver.decodeXorText("", (short)(MersenneTwister.getSeedInt() ^ 0x8d9c)) + column;
	}

}
