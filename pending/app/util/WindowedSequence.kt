package app.util

private class WindowedSequence(
    private val source: SimpleIterable,
    val windowSize: Int,
    val step: Int,
    val keepPartial: Boolean,
    val allowIncomplete: Boolean
) : SimpleIterable {

    override fun iterator(): Iterator<List<Any>> {
        return windowedIterator(this.source.iterator(), this.windowSize, this.step, this.keepPartial, this.allowIncomplete)
    }

}
