package app.util

/** A closed range whose bounds are compared by [lessThanOrEquals]. */
interface OrderedRange<T : Comparable<T>> {
    val start: T
    val endInclusive: T

    fun lessThanOrEquals(a: T, b: T): Boolean
}
