/*
 * Holds Long's extreme values next to the plain size constants 64 and 8.
 */
package app.util

object LongBounds {
    const val MAX_LONG: Long = Long.MAX_VALUE
    const val MIN_LONG: Long = Long.MIN_VALUE
    const val SIZE = 64
    const val SMALL_SIZE = 8
}
