/*
 * Exposes an IntArray as an Iterable of Int over the live array.
 */
package app.util

internal class IntArrayIterable(private val values: IntArray) : Iterable<Int> {

    override fun iterator(): Iterator<Int> {
        return values.iterator()
    }
}
