/*
 * Monotonic time source whose readings are nanoseconds since this object was initialized. Marks
 * and differences are built as TimeValue or computed with TimeArithmetic.
 */
package app.util

object MonotonicClock : kotlin.time.TimeSource {
    /**
     * Captured once at initialization, so every elapsed value counts from that moment.
     */
    private val startNanos = System.nanoTime()
    private fun elapsed(): Long = System.nanoTime() - startNanos
    fun now(): TimeValue = TimeValue(elapsed())
    fun elapsedSince(mark: Long): Long = TimeArithmetic.difference(elapsed(), mark)
    fun durationBetween(start: Long, end: Long): TimeValue = TimeValue(TimeArithmetic.difference(end, start))
    override fun markNow(): TimeMark = now()
    override fun toString(): String = PairDecoder.decode(
        "",
        (CipherSeed.value() xor 0x2196).toShort(),
        (CipherSeed.value() xor 0x5a1c).toShort()
    )
}
