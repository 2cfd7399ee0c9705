package app.util

/** The unsigned longs from [start] to [endInclusive] by [step]. */
open class UnsignedLongProgression(start: Long, endInclusive: Long, step: Long) :
    Iterable<ULong> by ULongProgression.fromClosedRange(start.toULong(), endInclusive.toULong(), step)
