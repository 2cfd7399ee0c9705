package app.util;

/** The backing array of a buffer with the part of it in use. */
public final class ArrayView {
    public final int offset;
    public final int length;
    public final byte[] array;

    public ArrayView(byte[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }
}
