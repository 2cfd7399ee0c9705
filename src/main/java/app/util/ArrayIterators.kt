/*
 * Gives Java callers a static method that returns a LongIterator over a LongArray.
 */
package app.util

object ArrayIterators {
    @JvmStatic
    fun longIterator(array: LongArray): LongIterator = array.iterator()
}
