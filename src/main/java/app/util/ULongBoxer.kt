package app.util

/** Widening of signed values to the bits of an unsigned long. */
object ULongBoxer {
    @JvmStatic
    fun fromByte(value: Byte): Long = value.toLong()

    @JvmStatic
    fun fromShort(value: Short): Long = value.toLong()

    @JvmStatic
    fun fromInt(value: Int): Long = value.toLong()

    @JvmStatic
    fun fromLong(value: Long): Long = value
}
