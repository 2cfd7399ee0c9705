/*
 * Splits an input into IntSpan ranges lying between matches, computing them lazily. state is -1
 * when no span is computed yet, 0 when finished and 1 when pendingResult holds a span; hasNext and
 * next call computeNext only in state -1. position marks where the current span starts, and
 * nextIndex marks where the next match search begins, with -1 meaning the last span was already
 * produced.
 */
package app.util

import java.util.NoSuchElementException

class MatchIterator(sequence: SplitRangeSequence) : Iterator<IntSpan> {
    @JvmField
    val input: SplitRangeSequence

    var state = -1

    var position = 0

    var pendingResult: IntSpan? = null

    var nextIndex: Int

    var matchCount = 0

    init {
        this.input = sequence

        // Clamps the start index into 0 to the input length, so the first search never begins
        // outside the string.
        nextIndex = KioskBaseFragmentBase.clamp(
            SplitRangeSequence.startIndexOf(sequence),
            0,
            SplitRangeSequence.inputOf(sequence).length
        )
        position = nextIndex
    }

    private fun computeNext() {
        // A negative nextIndex means the tail span was already returned, so iteration ends.
        if (nextIndex < 0) {
            state = 0
            pendingResult = null
        } else {
            // matchCount only counts when a positive limit is set. With limit 2, the first call
            // counts 1 and searches, and the second counts 2 and returns the tail, so at most two
            // spans result. Searching past the end also yields the tail.
            if (SplitRangeSequence.limitOf(input) > 0 && ++matchCount >= SplitRangeSequence.limitOf(input) || nextIndex > SplitRangeSequence.inputOf(input).length) {
                pendingResult = IntSpan(position, StringContains.lastIndex(SplitRangeSequence.inputOf(input)))
                nextIndex = -1
            } else {
                val match = SplitRangeSequence.nextMatchOf(input).invoke(SplitRangeSequence.inputOf(input), nextIndex) as StatusPair<Int, Int>?
                if (match == null) {
                    pendingResult = IntSpan(position, StringContains.lastIndex(SplitRangeSequence.inputOf(input)))
                    nextIndex = -1
                } else {
                    val index = (match.first()).toInt()
                    val length = (match.second()).toInt()

                    // The span runs from position up to the match index, excluding it. For "a,b"
                    // with a match at 1 of length 1, the span is 0 until 1 and position moves to
                    // 2.
                    pendingResult = KioskBaseFragmentBase.rangeUntil(position, index)
                    position = index + length
                    // An empty match moves the search one index ahead, so the same index is not
                    // matched again.
                    nextIndex = position + (if (length == 0) 1 else 0)
                }
            }

            state = 1
        }
    }

    override fun next(): IntSpan {
        if (state == -1) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        // The cast holds because state 1 is set only after pendingResult is assigned.
        val result = pendingResult as IntSpan

        pendingResult = null
        // Resetting to -1 makes the next hasNext or next compute a fresh span.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state == -1) {
            computeNext()
        }
        return state == 1
    }
}
