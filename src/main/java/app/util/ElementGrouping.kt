package app.util

/** A source of elements with a key for each, to group them by. */
interface ElementGrouping {
    fun sourceIterator(): Iterator<*>

    fun keyOf(elt: Any?): Any?
}
