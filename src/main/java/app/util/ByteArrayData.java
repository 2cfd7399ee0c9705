/*
 * Wraps a byte array as a ByteSequence with bounds-checked reads and a linear byte search. The
 * constructor keeps the caller's array by reference.
 */
package app.util;

public class ByteArrayData implements ByteSequence {
    public final byte[] bytes;

    public String label;
    public String stringValue;

    public ByteArrayData(final byte[] bytes_) {
        bytes = bytes_;
    }

    @Override
    public byte byteAt(final int i) throws ByteAccessException {
        // Any index outside 0 to length-1 raises ByteAccessException with code 2. For an empty
        // array every index fails.
        if (i < 0 || i > bytes.length - 1) {
            throw new ByteAccessException((short) 2, null);
        }

        return bytes[i];
    }

    @Override
    public int getLength() {
        return bytes.length;
    }

    @Override
    public boolean containsByte(final byte b) {
        // Stops at the first match; an empty array returns false.
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == b) {
                return true;
            }
        }
        return false;
    }
}
