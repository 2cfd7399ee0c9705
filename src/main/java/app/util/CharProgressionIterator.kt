/*
 * Iterates character codes from first toward last by step, including last, storing codes as Ints.
 * hasNextValue starts false when step points away from last, and nextValue then sits at last.
 */
package app.util

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, step: Int) :
    AbstractCharIterator() {
    val step: Int
    @JvmField
    val last: Int
    @JvmField
    var hasNextValue: Boolean
    @JvmField
    var nextValue: Int

    init {
        this.step = step
        this.last = last.code
        // For example first 'c', last 'a' and step 1 gives false, so iteration is empty.
        hasNextValue = if (step > 0) first <= last else first >= last
        nextValue = if (!hasNextValue) last.code else first.code
    }

    override fun hasNext(): Boolean {
        return hasNextValue
    }

    override fun nextChar(): Char {
        val value = nextValue
        // Reaching last ends iteration: 'a' to 'c' with step 1 yields a, b and c, then clears
        // hasNextValue.
        if (value == last) {
            if (!hasNextValue) {
                // Reached only when next is called after the final element, because nextValue
                // stays at last.
                throw NoSuchElementException()
            }

            hasNextValue = false
        } else {
            nextValue += step
        }

        return value.toChar()
    }
}
