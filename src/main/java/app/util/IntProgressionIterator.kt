/*
 * Iterates UInt values from first toward last by a signed step, using wrapping unsigned
 * arithmetic.
 */
package app.util

import java.util.NoSuchElementException

/**
 * An iterator over a progression of `UInt` elements.
 */
internal class IntProgressionIterator(first: UInt, last: UInt, step: Int) : Iterator<UInt> {
    private val finalElement: UInt = last
    /**
     * Starts exhausted when the step points away from last, for example first 5u, last 2u, step 1.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * A negative step wraps to a large UInt, so adding it subtracts: -1 becomes 4294967295u, and
     * 5u plus that gives 4u.
     */
    private val step: UInt = step.toUInt()
    private var next: UInt = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): UInt {
        val value = next
        // Iteration ends only when next equals last exactly, and any further next() call then
        // throws NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
