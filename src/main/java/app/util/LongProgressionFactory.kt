/*
 * Builds UnsignedLongProgression objects, passing start, inclusive end and step through unchanged.
 */
package app.util

/**
 * Creates [UnsignedLongProgression] instances.
 */
class LongProgressionFactory {
    fun createLongProgression(start: Long, endInclusive: Long, step: Long): UnsignedLongProgression {
        return UnsignedLongProgression(start, endInclusive, step)
    }
}
