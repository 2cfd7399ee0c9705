package app.util

object RangeUtil {
    /**
     * Checks if a value is within a range.
     * Equivalent to start <= value && value <= endInclusive
     */
    fun <T : Comparable<T>> contains(range: OrderedRange<T>, value: T): Boolean {
        return range.lessThanOrEquals(range.start, value) && range.lessThanOrEquals(value, range.endInclusive)
    }

    /**
     * Checks if a range is empty.
     * A range is empty unless start <= endInclusive
     */
    fun <T : Comparable<T>> isEmptyRange(range: OrderedRange<T>): Boolean {
        return !range.lessThanOrEquals(range.start, range.endInclusive)
    }
}
