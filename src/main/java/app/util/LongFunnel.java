/*
 * Feeds a prefix byte array and then the eight big-endian bytes of a Long into a MessageDigest,
 * reusing one shared buffer.
 */
package app.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class LongFunnel implements Cx<Long> {
    public final ByteBuffer buffer = ByteBuffer.allocate(8);

    @Override
    public void writeTo(byte[] bArr, Long l, MessageDigest messageDigest) {
        messageDigest.update(bArr);
        // The lock keeps concurrent calls from interleaving the rewind and putLong; position is
        // reset to 0 each time because putLong on a full 8-byte buffer would overflow.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(l.longValue()).array());
        }
    }
}
