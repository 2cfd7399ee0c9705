/*
 * Narrows byte, short, int and long values to their low eight bits and passes that byte through
 * UByteValue.fromByte.
 */
package app.util

object ByteConversions {
    @JvmStatic
    fun toByte(b: Byte): Byte {
        return UByteValue.fromByte(b)
    }

    @JvmStatic
    fun shortToByte(s: Short): Byte {
        return UByteValue.fromByte(s.toByte())
    }

    @JvmStatic
    fun intToByte(i: Int): Byte {
        return UByteValue.fromByte(i.toByte())
    }

    @JvmStatic
    fun longToByte(l: Long): Byte {
        // Narrows through Int first; for example 0x1FFL becomes 511, then the byte 0xFF.
        return UByteValue.fromByte(l.toInt().toByte())
    }
}
