/*
 * Picks a MessageChannel implementation from a requested capacity, turning two negative codes into
 * special kinds and rejecting two values.
 */
package app.util

/**
 * For example, create(-2) returns a SizedChannel of ChannelDefaults.defaultCapacity(), create(-1)
 * returns a PlainChannel, and create(8) returns a SizedChannel of 8.
 */
internal object ChannelFactory3 {
    // Negative capacities select special channel kinds; 0 and Int.MAX_VALUE are rejected.
    fun <E> create(capacity: Int): MessageChannel<E> = when (capacity) {
        -2 -> SizedChannel(ChannelDefaults.defaultCapacity())
        -1 -> PlainChannel()
        0 -> throw IllegalArgumentException(
            MaskDecoder.decodeWithMask(
                "",
                (KeySeedSource.seedValue() xor 0xffffd5c2.toInt()).toShort(),
                (KeySeedSource.seedValue() xor 0xffffe07c.toInt()).toShort()
            )
        )
        Int.MAX_VALUE -> throw IllegalArgumentException(
            StringDecoder.decodeWithOffset(
                "",
                (ConfigSeedSource.nextSeed() xor 0xffffce6a.toInt()).toShort(),
                (ConfigSeedSource.nextSeed() xor 0xffffdb4b.toInt()).toShort()
            )
        )
        else -> SizedChannel(capacity)
    }
}
