package app.util

/**
 * The ranges of [input] between the delimiters that [nextMatch] finds (index and length of the next one at or
 * after an index, or null), from [startIndex] on; with a positive [limit], at most that many ranges, the last
 * one running to the end. [MatchIterator] walks them.
 */
class SplitRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (CharSequence, Int) -> StatusPair<Int, Int>?
) : Sequence<IntSpan> {
    override fun iterator(): Iterator<IntSpan> = MatchIterator(this)

    companion object {
        @JvmStatic
        fun inputOf(sequence: SplitRangeSequence): CharSequence = sequence.input

        @JvmStatic
        fun startIndexOf(sequence: SplitRangeSequence): Int = sequence.startIndex

        @JvmStatic
        fun limitOf(sequence: SplitRangeSequence): Int = sequence.limit

        @JvmStatic
        fun nextMatchOf(sequence: SplitRangeSequence): (CharSequence, Int) -> StatusPair<Int, Int>? = sequence.nextMatch
    }
}

/** The pair's first value, in the call form MatchIterator uses. */
fun <A, B> StatusPair<A, B>.first(): A = first

/** The pair's second value. */
fun <A, B> StatusPair<A, B>.second(): B = second
