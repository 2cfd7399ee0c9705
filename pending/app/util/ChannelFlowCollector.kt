/*
 * Collects a flow whose elements are themselves flows, under a limit set by concurrency. collect
 * builds a Permits pool of that size and wraps the downstream collector. It then passes both, with
 * the current job element, to a StateMachineCaller that subscribes to the outer sources.
 * produceImpl and fuse plug the flow into the ChannelFlowBase machinery.
 */
package app.util

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.CoroutineContext

class ChannelFlowCollector<T>(
    @JvmField val sources: Flow2<Flow2<T>>,
    @JvmField val concurrency: Int,
    context: CoroutineContext = EmptyContext,
    capacity: Int = -2,
    onBufferOverflow: OverflowPolicy = OverflowPolicy.DEFAULT
) : ChannelFlowBase<T>(context, capacity, onBufferOverflow) {
    /**
     * The description is a decoded prefix followed by the concurrency number.
     */
    override fun describe(): String =
        SingleKeyDecoder.unscramble("", (KeyAnchor.get() xor 0xffffb1d1.toInt()).toShort()) + concurrency

    override fun produceImpl(scope: LaunchScope): BlockFunction<T> {
        // The producer is launched in the given scope with this flow's own context and capacity.
        // It runs the block returned by collectBlock.
        return ProducerLauncher.launch(scope, context, capacity, collectBlock())
    }

    override suspend fun collect(collector: ObservableSequence<T>) {
        val slots = Permits.create(concurrency)
        val adapter = CollectorAdapter(collector)
        // The ChannelBase.KEY element is read from the caller's coroutine context and passed on
        // unchanged, including when it is absent.
        val stateMachineCaller = StateMachineCaller(coroutineContext[ChannelBase.KEY], slots, collector, adapter)
        sources.subscribe(stateMachineCaller)
    }

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: OverflowPolicy
    ): ChannelFlowBase<T> = ChannelFlowCollector(sources, concurrency, context, capacity, onBufferOverflow)
}
