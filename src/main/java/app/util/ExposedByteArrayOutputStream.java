/*
 * A ByteArrayOutputStream that exposes its internal buffer and fill count, so written bytes can be
 * read without copying.
 */
package app.util;

import java.io.ByteArrayOutputStream;

public class ExposedByteArrayOutputStream extends ByteArrayOutputStream
{
    public ExposedByteArrayOutputStream() {
    }
    
    /**
     * The owner argument is ignored, so this behaves like the no-argument constructor.
     */
    public ExposedByteArrayOutputStream(final BufferOwner owner) {
        this();
    }
    
    // Returns the internal buffer without copying it
    public byte[] getBuffer() {
        return this.buf;
    }
    
    /**
     * Only the first getCount() bytes of getBuffer() hold written data; the rest is spare
     * capacity.
     */
    public int getCount() {
        return super.count;
    }
}
