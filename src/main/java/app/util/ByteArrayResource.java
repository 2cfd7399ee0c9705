/*
 * Holds a non-null byte array as a recyclable resource whose type is byte[] and whose size is the
 * array length.
 */
package app.util;

/** A byte array held as a resource. */
public class ByteArrayResource implements Recyclable<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = UrlUtils.checkNotNull(bytes);
    }

    @Override
    public Class<byte[]> getType() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int size() {
        return bytes.length;
    }

    /**
     * There is nothing to release, so the array is left to the garbage collector.
     */
    @Override
    public void recycle() {
    }
}
