/*
 * Exposes a CharSequence as a Kotlin Sequence of its characters, iterated afresh on each call.
 */
package app.util

internal class CharIterable(val sequence: CharSequence) : Sequence<Char> {
    override fun iterator(): Iterator<Char> = sequence.iterator()
}
