/*
 * Groups a sequence's characters by key. sourceIterator walks the characters, and keyOf passes
 * each one through mapper via mapChar.
 */
package app.util

class CharSequenceIterable(@JvmField val sequence: CharSequence, @JvmField val mapper: TJw<Char, Any?>) : ElementGrouping {
    override fun keyOf(elt: Any?): Any? {
        // The element must be a Char; any other type fails the cast with ClassCastException.
        return this.mapChar(elt as Char)
    }

    override fun sourceIterator(): Iterator<Char> {
        return StringUtils.charIterator(this.sequence)
    }

    fun mapChar(c: Char): Any? {
        return this.mapper.invoke(c)
    }
}
