/*
 * Gives Java callers a static method that returns a BooleanIterator over a BooleanArray.
 */
package app.util

object ArrayIterators2 {
    @JvmStatic
    fun booleanIterator(array: BooleanArray): BooleanIterator = array.iterator()
}
