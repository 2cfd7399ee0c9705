package app.util

/** An unsigned 16-bit value held in a short. */
@JvmInline
value class ShortValue(val data: Short) {
    override fun toString(): String = (data.toInt() and 0xFFFF).toString()
}
