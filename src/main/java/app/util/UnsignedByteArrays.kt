/*
 * Static, Java-callable forwarders for a ByteArray's size, emptiness, membership test and indexed
 * read.
 */
package app.util

object UnsignedByteArrays {
    @JvmStatic
    fun sizeOf(bytes: ByteArray): Int = bytes.size

    @JvmStatic
    fun isEmpty(bytes: ByteArray): Boolean = bytes.isEmpty()

    @JvmStatic
    fun contains(bytes: ByteArray, element: Byte): Boolean = bytes.contains(element)

    @JvmStatic
    fun get(bytes: ByteArray, index: Int): Byte = bytes[index]
}
