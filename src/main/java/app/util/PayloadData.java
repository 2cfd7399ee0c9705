/*
 * Holds a payload's byte array with its encoding. The array is returned without copying, so
 * changes made through it reach every holder.
 */
package app.util;

/** A payload's bytes and the encoding they are in. */
public class PayloadData {
    public final byte[] bytes;
    public final TaggedString encoding;

    public PayloadData(byte[] bytes, TaggedString encoding) {
        // Either one null fails here at construction rather than at a later use.
        if (bytes == null || encoding == null) {
            throw new NullPointerException("encoding and bytes are required");
        }
        this.bytes = bytes;
        this.encoding = encoding;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public TaggedString getEncoding() {
        return encoding;
    }
}
