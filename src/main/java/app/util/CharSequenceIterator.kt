/*
 * Walks a character sequence front to back, returning one char per call and advancing the index.
 */
package app.util

internal class CharSequenceIterator(private val sequence: CharSequence) : AbstractCharIterator() {
    private var index = 0

    override fun nextChar(): Char = sequence[index++]
    override fun hasNext(): Boolean = index < sequence.length
}
