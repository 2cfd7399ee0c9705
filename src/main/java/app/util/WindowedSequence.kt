/*
 * Each iterator() call takes a fresh source iterator and hands it, with the window settings, to
 * windowedIterator.
 */
package app.util

private class WindowedSequence(
    private val source: SimpleIterable<Any>,
    val windowSize: Int,
    val step: Int,
    val keepPartial: Boolean,
    val allowIncomplete: Boolean
) : SimpleIterable<List<Any>> {

    override fun iterator(): Iterator<List<Any>> {
        return windowedIterator(this.source.iterator(), this.windowSize, this.step, this.keepPartial, this.allowIncomplete)
    }

}
