/*
 * Feeds a key and then an Integer's four big-endian bytes into a MessageDigest. A null value adds
 * nothing at all, not even the key.
 */
package app.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class IntegerFunnel implements Cx<Integer> {
    public final ByteBuffer buffer = ByteBuffer.allocate(4);

    @Override
    public void writeTo(byte[] keyBytes, Integer value, MessageDigest messageDigest) {
        if (value == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // The four-byte buffer is shared by all calls on this instance; the lock keeps one
        // caller's reset and write from mixing with another's.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            messageDigest.update(buffer.putInt(value).array());
        }
    }
}
