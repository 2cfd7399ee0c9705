/*
 * Iterates a ShortArray in index order, wrapping each element as an UnsignedShort.
 */
package app.util

import java.util.NoSuchElementException

internal class ShortArrayIterator(private val array: ShortArray) : Iterator<UnsignedShort> {
    private var index = 0
    override fun hasNext() = index < array.size

    override fun next(): UnsignedShort {
        // Once past the end, throws with the failing index as its message.
        if (index >= array.size) throw NoSuchElementException(index.toString())
        return UnsignedShort(array[index++])
    }
}
