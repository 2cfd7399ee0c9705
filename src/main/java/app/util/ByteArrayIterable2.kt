/*
 * Lets callers loop over a byte array's elements with a for-loop, in index order.
 */
package app.util

public class ByteArrayIterable2(private val bytes: ByteArray) : Iterable<Byte> {
    override fun iterator(): Iterator<Byte> = bytes.iterator()
}
