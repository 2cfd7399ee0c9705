/*
 * Presents a byte array as a read-only random-access list of boxed UByteValue elements. Size,
 * emptiness, membership and reads delegate to UnsignedByteArrays, and index searches go to
 * ArrayUtils. Each method that takes a boxed value first checks its type, then unboxes it and
 * calls its byte-typed variant.
 */
package app.util

import java.util.RandomAccess

class ByteArrayList(@JvmField val bytes: ByteArray) : ArrayListBase(), RandomAccess {
    override val size: Int
        get() = UnsignedByteArrays.sizeOf(bytes)

    override fun isEmpty(): Boolean {
        return UnsignedByteArrays.isEmpty(bytes)
    }

    override fun contains(element: Any?): Boolean {
        // An element that is not a UByteValue cannot be in the array, so the result is false
        // rather than a failed cast.
        return if (element !is UByteValue)
            false
        else
            containsByte((element as UByteValue).unbox())
    }

    fun containsByte(element: Byte): Boolean {
        return UnsignedByteArrays.contains(bytes, element)
    }

    override operator fun get(index: Int): Any? {
        return UByteValue.box(getByte(index))
    }

    fun getByte(index: Int): Byte {
        return UnsignedByteArrays.get(bytes, index)
    }

    override fun indexOf(element: Any?): Int {
        // Arguments of any other type give -1, the list contract's not-found result.
        if (element !is UByteValue) return -1
        return indexOfByte((element as UByteValue).unbox())
    }

    fun indexOfByte(element: Byte): Int {
        return ArrayUtils.indexOf(bytes, element)
    }

    override fun lastIndexOf(element: Any?): Int {
        // Same type check as indexOf, searching from the end.
        if (element !is UByteValue) return -1
        return lastIndexOfByte((element as UByteValue).unbox())
    }

    fun lastIndexOfByte(element: Byte): Int {
        return ArrayUtils.lastIndexOf(bytes, element)
    }
}
