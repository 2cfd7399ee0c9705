/*
 * Lazily walks values from the owner: the first comes from initializer, each later one from
 * nextStep on the previous, stopping at null.
 */
package app.util

class SequenceIterator(private val owner: SequenceBuilder) : Iterator<Any> {
    // -2: not started, -1: next value pending, 0: finished, 1: value ready
    var state = -2
    var value: Any? = null

    private fun computeNext() {
        val next: Any?
        if (state == -2) {
            next = owner.initializer()
        }
        else {
            next = owner.nextStep(value!!)
        }
        value = next
        state = if (next == null) 0 else 1
    }

    /**
     * Marking state -1 makes the next hasNext compute the following value.
     */
    override operator fun next(): Any = if (hasNext()) (value as Any).apply { state = -1 } else throw NoSuchElementException()
    override operator fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }
}
