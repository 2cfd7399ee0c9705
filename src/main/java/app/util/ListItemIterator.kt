/*
 * Reads a list front to back by position and refuses removal. index is the next position to read,
 * starts at 0, and goes up by one after each read.
 */
package app.util

open class ListItemIterator(val list: List<Any?>) : MutableIterator<Any?>, RandomAccessCollection {
    var index: Int = 0

    /**
     * Always throws UnsupportedOperationException. Its message is built at runtime from code
     * points shifted by two masked keys.
     */
    override fun remove() {
        val key = (ShiftProvider.value() xor 0xFFFFFE79.toInt()).toShort()
        val offset = (ShiftProvider.value() xor 0xFFFF8E2B.toInt()).toShort()
        val chars = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val ch = reader.nextCodePoint()
            val cat = Utf8Category.kindOf(ch)
            val v = cat.encodeValue(ch)
            chars[i] = cat.decodeValue(v - (key + i) + offset)
            i++
        }
        val message = String(chars, 0, i)
        throw UnsupportedOperationException(message)
    }

    override fun hasNext(): Boolean = index < list.size
    override fun next(): Any? {
        // Going past the end throws NoSuchElementException instead of an index error from the
        // list. For example, on a two-item list the third call fails.
        if (!hasNext()) throw NoSuchElementException()
        val v = list[index]
        index = index + 1
        return v
    }
}
