/*
 * Collects a flow by handing the collector, the transforms array, a fresh ChainContext and a
 * FallbackHandler wrapping fallback to ChainRunner.runCombined, returning the suspension marker
 * when it suspends and Unit otherwise.
 */
package app.util

class ChainedSuspendFunction(@JvmField val transforms: Array<FlowSource>, @JvmField val fallback: SuspendBlock3) : FlowSource {
    override fun collect(collector: FlowCollector2, continuation: Continuation2<Unit?>): Any? {
        val result = ChainRunner.runCombined(collector, transforms, ChainContext.create(), FallbackHandler(null, fallback), continuation)

        return if (result === CoroutineIntrinsics.suspendedMarker()) result else Unit
    }
}
