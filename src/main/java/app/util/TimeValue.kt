package app.util

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/** A reading of [MonotonicClock], in nanoseconds since the clock started. */
@JvmInline
value class TimeValue(val reading: Long) : TimeMark {
    override fun elapsedNow(): Duration = MonotonicClock.elapsedSince(reading).nanoseconds
}
