/*
 * Wraps one existing iterator as an iterable, and every iterator() call returns that same object,
 * so a second pass continues where the first stopped.
 */
package app.util

internal class IterableSource<out I>(private val source: Iterator<I>) : SimpleIterable<I> {

    override fun iterator(): Iterator<I> {
        return source
    }

}
