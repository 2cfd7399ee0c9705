/*
 * Iterates over a byte array one byte at a time. Going past the end throws NoSuchElementException.
 */
package app.util

import java.util.NoSuchElementException

class ByteArrayIterator(val array: ByteArray) : ByteIterator() {

    var index: Int = 0

    override fun hasNext() = index < array.size

    override fun nextByte() =
            try {
                array[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // index++ already ran before the access failed, so this puts index back at
                // array.size.
                index--
                throw NoSuchElementException(e.message)
            }
}
