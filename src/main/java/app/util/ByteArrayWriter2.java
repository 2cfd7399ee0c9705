/*
 * Fixed-size byte buffer with a write cursor: writeBooleans writes at and advances position, while
 * writeByteAt writes at an explicit index and leaves position unchanged.
 */
package app.util;

public final class ByteArrayWriter2 {
    public final byte[] buffer;
    public int position;

    public ByteArrayWriter2(int i) {
        this.buffer = new byte[i];
        this.position = 0;
    }

    public void writeByteAt(int i, byte b) {
        this.buffer[i] = b;
    }

    private void writeBooleanAt(int i, boolean z) {
        this.buffer[i] = (byte) (z ? 1 : 0);
    }

    /**
     * Writes z as 1 or 0 into i consecutive bytes starting at position; running past the buffer
     * end throws ArrayIndexOutOfBoundsException.
     */
    public void writeBooleans(boolean z, int i) {
        int i2 = 0;
        while (i2 < i) {
            writeBooleanAt(this.position, z);
            i2++;
            this.position++;
        }
    }

    /**
     * Repeats each byte i times in order: buffer {1, 2} with i = 3 gives {1, 1, 1, 2, 2, 2}, and i
     * = 0 gives an empty array without any division.
     */
    public byte[] expandEach(int i) {
        byte[] bArr = new byte[(this.buffer.length * i)];
        for (int i2 = 0; i2 < bArr.length; i2++) {
            bArr[i2] = this.buffer[i2 / i];
        }
        return bArr;
    }
}
