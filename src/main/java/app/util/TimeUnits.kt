/*
 * Shared time constants and conversions between milliseconds and nanoseconds, plus two
 * ClosedSentinel values whose names are built at runtime.
 */
package app.util

object TimeUnits {

    @JvmStatic
    fun warmUpA() { }
    @JvmStatic
    fun warmUpB() { }
    const val maxMillis: Long = 9223372036854L
    const val maxNanos: Long = 4611686018427387903L
    const val nanosPerMilli: Long = 1_000_000L
    @JvmStatic
    fun nanosToMillis(x: Long): Long = x / nanosPerMilli
    @JvmStatic
    fun millisToNanos(x: Long): Long = if (x > 0L) { if (x >= maxMillis) Long.MAX_VALUE else x * nanosPerMilli } else { 0L }
    const val ZERO: Int = 0
    const val ONE: Int = 1
    const val TWO: Int = 2
    @JvmStatic
    val first: ClosedSentinel = ClosedSentinel(
        AppUtils.decodeStringWithKey("", (RandomBits.getSeed() xor 0x6526).toShort())
    )
    @JvmStatic
    val second: ClosedSentinel = ClosedSentinel(
        LegacyUtils.decodeStringOffset("", (MersenneTwister.getSeedInt() xor 0xFFFF8DFD.toInt()).toShort())
    )
}
