/*
 * Lazily filters the owner's source iterator, keeping the values whose predicate result equals the
 * owner's expected flag. hasNext and next both call advance only when no lookahead is pending, so
 * calling hasNext repeatedly consumes no extra source elements.
 */
package app.util

class FilteringIterator(private val owner: FilteringOwner) : Iterator<Any?> {
    val sourceIterator = FilteringOwner.getSource(owner).iterator()

    // -1: not yet looked ahead, 0: exhausted, 1: nextValue holds a match
    var state = -1
    var nextValue: Any? = null

    private fun advance() {
        while (sourceIterator.hasNext()) {
            val value = sourceIterator.next()
            // Comparing with expected rather than true lets one class keep either the matching or
            // the non-matching elements.
            if (FilteringOwner.predicate(owner).invoke(value) == FilteringOwner.expected(owner)) {
                nextValue = value
                state = 1
                return
            }
        }
        state = 0
    }

    override fun next(): Any? {
        if (state == -1) advance()
        if (state == 0) throw NoSuchElementException()
        val value = nextValue
        // Clearing the value and resetting state to -1 makes the next call look ahead again.
        nextValue = null
        state = -1
        return value
    }

    override fun hasNext(): Boolean {
        if (state == -1) advance()
        return state == 1
    }
}
