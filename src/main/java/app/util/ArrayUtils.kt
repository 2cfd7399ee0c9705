/*
 * Static, Java-callable wrappers for Kotlin's ByteArray indexOf and lastIndexOf, which return -1
 * when the byte is absent.
 */
package app.util

object ArrayUtils {
    @JvmStatic
    fun indexOf(bytes: ByteArray, element: Byte): Int = bytes.indexOf(element)

    @JvmStatic
    fun lastIndexOf(bytes: ByteArray, element: Byte): Int = bytes.lastIndexOf(element)
}
