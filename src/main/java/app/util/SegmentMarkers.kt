package app.util

/** The markers that stand in the channel's segment list in place of a segment. */
object SegmentMarkers {
    private val CLOSED = Any()

    /** The marker of a segment list that the channel's close has ended. */
    @JvmStatic
    fun closed(): Any = CLOSED
}
