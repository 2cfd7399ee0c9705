/*
 * Iterates a char array by index; reading past the end restores the position and throws
 * NoSuchElementException.
 */
package app.util

import java.util.NoSuchElementException

class CharArrayIterator(val chars: CharArray) : AbstractCharIterator() {
    var position = 0
    override fun hasNext() = position < chars.size
    override fun nextChar(): Char {
        try { return chars[position++] } catch (e: ArrayIndexOutOfBoundsException) { position--; throw NoSuchElementException(e.message) }
    }
}
