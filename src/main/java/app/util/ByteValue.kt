package app.util

/** An unsigned byte, 0 to 255, held in the bits of a [Byte]. */
@JvmInline
value class ByteValue(val value: Byte) : Comparable<ByteValue> {
    fun toInt(): Int = value.toInt() and 0xFF

    override fun compareTo(other: ByteValue): Int = toInt().compareTo(other.toInt())

    override fun toString(): String = toInt().toString()
}
