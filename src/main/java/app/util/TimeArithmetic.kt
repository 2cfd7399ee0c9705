package app.util

/** Arithmetic on nanosecond readings that saturates at the ends of [Long] instead of overflowing. */
object TimeArithmetic {
    @JvmStatic
    fun difference(reading: Long, origin: Long): Long {
        val result = reading - origin
        // overflow when the operands have different signs and the result's sign differs from the reading's
        return if ((reading xor origin) and (reading xor result) < 0) {
            if (reading < 0) Long.MIN_VALUE else Long.MAX_VALUE
        } else {
            result
        }
    }

    @JvmStatic
    fun add(reading: Long, nanos: Long): Long {
        val result = reading + nanos
        return if ((reading xor result) and (nanos xor result) < 0) {
            if (reading < 0) Long.MIN_VALUE else Long.MAX_VALUE
        } else {
            result
        }
    }
}
