/*
 * Adapts a primitive nextChar to the boxed Iterator next for Char iteration.
 */
package app.util

abstract class AbstractCharIterator : Iterator<Char> {
    override fun next(): Char {
        return nextChar()
    }

    abstract fun nextChar(): Char
}
