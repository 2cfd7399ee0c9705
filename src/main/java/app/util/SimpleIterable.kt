/*
 * A minimal source of iterators that is covariant in its element type.
 */
package app.util

interface SimpleIterable<out T> {
    fun iterator(): Iterator<T>
}
