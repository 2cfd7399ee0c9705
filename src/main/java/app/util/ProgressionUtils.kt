package app.util

/** Where progressions end. */
object ProgressionUtils {
    /** The last element of the unsigned progression from [start] towards [end] by [step] (raw `Int` bits). */
    @JvmStatic
    fun computeLast(start: Int, end: Int, step: Int): Int =
        UIntProgression.fromClosedRange(start.toUInt(), end.toUInt(), step).last.toInt()
}
