/*
 * Holds a span's start and end with its column and row, plus a block index that stays UNSET until
 * updateBlock or setBlock assigns one.
 */
package app.util;

public final class Tile {
    public static final int UNSET = -1;

    public final int start;
    public final int end;
    public final int column;
    public final int row;
    public int block = UNSET;

    public Tile(int start, int end, int column, int row) {
        this.start = start;
        this.end = end;
        this.column = column;
        this.row = row;
    }

    public boolean isBlockMatch() {
        return matchesBlock(block);
    }

    public boolean matchesBlock(int block) {
        // An UNSET block never matches. Otherwise, block 4 gives 4 % 3 * 3 = 3, so only column 3
        // matches.
        return block != UNSET && column == block % 3 * 3;
    }

    public void updateBlock() {
        // Rows are grouped in bands of 30 and columns in threes: row 65, column 7 gives 2 * 3 + 2
        // = 8.
        block = row / 30 * 3 + column / 3;
    }

    public int getLength() {
        return end - start;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    @Override public String toString() {
        return block + JarVerifier.decodeWithDoubleKey("", (short)(ConfigSeedSource.getSeed() ^ 0xFFFF963E)) + row;
    }
}
