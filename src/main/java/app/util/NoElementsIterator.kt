/*
 * An iterator that sits at the start of an empty list: both directions report nothing, stepping
 * throws NoSuchElementException, and the indexes are those of position 0.
 */
package app.util

import java.util.NoSuchElementException

object NoElementsIterator : ListIterator<Nothing> {
    override fun hasNext(): Boolean = false
    override fun hasPrevious(): Boolean = false
    override fun nextIndex(): Int = 0
    override fun previousIndex(): Int = -1
    override fun next(): Nothing = throw NoSuchElementException()
    override fun previous(): Nothing = throw NoSuchElementException()
}
