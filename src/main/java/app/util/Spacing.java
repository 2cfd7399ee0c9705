/*
 * Immutable holder of left, top, offset and length, with end precomputed as offset + length; for
 * example, offset 4 and length 6 give end 10. The constructor takes its arguments in the order
 * left, offset, length, top, not in field order.
 */
package app.util;

public final class Spacing {
    public final int left;
    public final int offset;
    public final int length;
    public final int end;
    public final int top;

    public Spacing(int left, int offset, int length, int top) {
        this.left = left;
        this.top = top;
        this.offset = offset;
        this.length = length;
        this.end = offset + length;
    }

    public int getLeft() {
        return this.left;
    }

    public int getTop() {
        return this.top;
    }

    public int getEnd() {
        return this.end;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getLength() {
        return this.length;
    }
}
