package app.util;

import java.util.Arrays;

import org.apache.xerces.impl.dv.util.Base64;

/** A base64Binary value: its bytes, equal to another of the same bytes, written back in base64. */
public final class ByteBlob extends ByteArrayData {
    public ByteBlob(byte[] bytes) {
        super(bytes);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteBlob && Arrays.equals(this.bytes, ((ByteBlob) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public synchronized String toString() {
        if (stringValue == null) {
            stringValue = Base64.encode(this.bytes);
        }
        return stringValue;
    }
}
