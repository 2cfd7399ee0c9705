package app.util;

/**
 * Grid of byte cells where bytes can be written at given positions.
 */
public final class ByteGrid {

    public final ByteArrayWriter2[] cells;
    /**
     * Width of each cell in bytes.
     */
    public final int bytesPerBlock;
    /**
     * Number of cells.
     */
    public final int columnCount;
    public int cursor;

    /**
     * Create a grid with the given size.
     *
     * @param width         number of cells in the grid
     * @param bytesPerBlock size factor of each cell
     */
    public ByteGrid(int width, int bytesPerBlock) {
        cells = new ByteArrayWriter2[width];
        int columnWidth = 4 + bytesPerBlock;
        for (int x = 0, length = cells.length; x < length; x++) {
            cells[x] = new ByteArrayWriter2(1 + 17 * columnWidth);
        }
        this.bytesPerBlock = 17 * bytesPerBlock;
        this.columnCount = width;
        cursor = -1;
    }

    /**
     * Write a byte into one cell of the grid.
     *
     * @param column position within the cell
     * @param offset index of the cell
     * @param value  byte value to write
     */
    public void writeCell(int column, int offset, byte value) {
        cells[offset].writeByteAt(column, value);
    }

    /**
     * Move the cursor to the next cell.
     */
    public void advance() {
        ++cursor;
    }

    /**
     * Access the cell at the cursor.
     *
     * @return the cell at the cursor
     */
    public ByteArrayWriter2 currentCell() {
        return this.cells[cursor];
    }

    /**
     * Return the cells as a two-dimensional byte array, last cell first.
     *
     * @return byte rows of the grid
     */
    public byte[][] toByteArray() {
        return this.toByteArrayScaled(1, 1);
    }

    /**
     * Return the cells as a two-dimensional byte array, last cell first, scaled by the given
     * factors.
     *
     * @param widthFactor  scale factor for the width of each row
     * @param heightFactor number of rows to create for each cell
     * @return byte rows of the grid
     */
    public byte[][] toByteArrayScaled(int widthFactor, int heightFactor) {
        byte[][] data = new byte[columnCount * heightFactor][bytesPerBlock * widthFactor];
        int maxIndex = columnCount * heightFactor;
        for (int index = 0; index < maxIndex; index++) {
            data[maxIndex - index - 1] = cells[index / heightFactor].expandEach(widthFactor);
        }
        return data;
    }
}
