package app.util

/** Kotlin's null-safe comparison of two values (nulls first) under the name the device comparators call. */
object ValueComparisons {
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)
}
