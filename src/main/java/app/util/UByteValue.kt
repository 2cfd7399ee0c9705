package app.util

/** An unsigned 8-bit value held in a byte. */
data class UByteValue(val data: Byte) {
    fun unbox(): Byte = data

    override fun toString(): String = (data.toInt() and 0xFF).toString()

    companion object {
        @JvmStatic
        fun box(value: Byte): UByteValue = UByteValue(value)

        /** The byte that stores the unsigned value [value]. */
        @JvmStatic
        fun fromByte(value: Byte): Byte = value
    }
}
