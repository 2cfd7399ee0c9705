package app.util

/**
 * Gives Double limit values fixed names, plus the bit sizes of a byte and a Long.
 */
object NumericConstants {
    val MAX_VALUE: Double = Double.MAX_VALUE
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one.
     */
    val MIN_POSITIVE: Double = Double.MIN_VALUE
    val NEGATIVE_INFINITY: Double = Double.NEGATIVE_INFINITY
    val POSITIVE_INFINITY: Double = Double.POSITIVE_INFINITY
    val NaN: Double = Double.NaN

    const val BYTE_SIZE = 8
    const val BITS_PER_LONG = 64
}
