/*
 * Passes each written byte to the wrapped stream and also feeds it into a Hasher, so getHash gives
 * the hash of everything written so far.
 */
package app.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class HashingOutputStream extends FilterOutputStream {
    public final Hasher hasher;

    public HashingOutputStream(Hasher2 hashFunction, OutputStream out) {
        super(Preconditions6.checkNotNull(out));
        this.hasher = Preconditions6.checkNotNull(hashFunction.hash());
    }

    @Override
    public void write(int b) throws IOException {
        // The hasher is updated before the write, so bytes from a write that then fails are
        // already counted in the hash.
        this.hasher.putByte((byte) b);
        this.out.write(b);
    }

    @Override
    public void write(byte[] bytes, int off, int len) throws IOException {
        this.hasher.putBytes(bytes, off, len);
        this.out.write(bytes, off, len);
    }

    public HashCode getHash() {
        return this.hasher.hash();
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }
}
