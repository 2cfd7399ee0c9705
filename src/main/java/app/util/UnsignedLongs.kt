/*
 * Converts each primitive numeric type to Long, passing integral types to ULongBoxer and floating
 * types to FloatULongBoxer.
 */
package app.util

object UnsignedLongs {

    @JvmStatic
    fun byteToULong(value: Byte): Long = ULongBoxer.fromByte(value)
    @JvmStatic
    fun shortToULong(value: Short): Long = ULongBoxer.fromShort(value)
    @JvmStatic
    fun intToULong(value: Int): Long = ULongBoxer.fromInt(value)
    @JvmStatic
    fun longToULong(value: Long): Long = ULongBoxer.fromLong(value)

    @JvmStatic
    fun floatToULong(value: Float): Long = FloatULongBoxer.fromFloat(value)
    @JvmStatic
    fun doubleToULong(value: Double): Long = FloatULongBoxer.fromDouble(value)
}
