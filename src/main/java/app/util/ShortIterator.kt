/*
 * Base iterator where subclasses supply nextShort; next is final and delegates to it.
 */
package app.util

internal abstract class ShortIterator : Iterator<Short> {
    override final fun next() = nextShort()
    abstract fun nextShort(): Short
}
