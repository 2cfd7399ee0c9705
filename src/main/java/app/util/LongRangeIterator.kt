/*
 * Iterates a Long progression from first toward last by step and stops once exactly last is
 * returned. An empty range starts with hasNext false, and nextLong then throws
 * NoSuchElementException.
 */
package app.util

import java.util.NoSuchElementException

internal class LongRangeIterator(first: Long, last: Long, val step: Long) : LongIteratorBase() {
    private val last = last

    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
