package app.util

/** Unsigned conversions and comparisons of floating point and int values. */
object FloatULongBoxer {
    @JvmStatic
    fun fromFloat(value: Float): Long = fromDouble(value.toDouble())

    @JvmStatic
    fun fromDouble(value: Double): Long = value.toULong().toLong()

    /** Compares two ints as unsigned values. */
    @JvmStatic
    fun compare(a: Int, b: Int): Int = a.toUInt().compareTo(b.toUInt())
}
