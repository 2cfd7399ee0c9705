/*
 * Collects from the delegate's source, wrapping the caller's continuation in a
 * ResumeMappingContinuation.
 */
package app.util

class DelegatingSink(val delegate: BlockFunction) : Flow {
    override fun collect(collector: ValueCollector, continuation: ContinuationHandle) {
        delegate.source().collect(collector, ResumeMappingContinuation(continuation, null))
    }
}
