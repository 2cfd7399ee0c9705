package app.util

/** The sequence that starts with [initializer] and goes on with [nextStep] until it gives null. */
class SequenceBuilder(
    val initializer: () -> Any?,
    val nextStep: (Any) -> Any?
) : SimpleIterable<Any> {
    override fun iterator(): Iterator<Any> = SequenceIterator(this)
}
