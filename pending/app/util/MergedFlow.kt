/*
 * Merges several source flows into one buffered channel flow. Each source is collected in its own
 * launched task, and all of them push values into one shared producing channel.
 */
package app.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class MergedFlow<T>(
  @JvmField val sources: Iterable<Flow2<T>>,
  context: CoroutineContext = EmptyCoroutineContext,
  capacity: Int = -2,
  onBufferOverflow: OverflowStrategy = OverflowStrategy.DEFAULT
) : BufferedChannelFlow<T>(context, capacity, onBufferOverflow) {
  /**
   * Keeps the same sources when context, capacity or overflow strategy change, so only the
   * buffering differs.
   */
  override fun copyWith(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: OverflowStrategy
  ): BufferedChannelFlow<T> = MergedFlow(
      sources,
      context,
      capacity,
      onBufferOverflow
    )

  override fun openChannel(scope: TaskScope): BlockFunction<T> = ChannelProducers.produce(
      scope,
      context,
      capacity,
      collectBlock()
    )

  /**
   * Launches one task per source and does not wait for them here, so values from different sources
   * can interleave.
   */
  override suspend fun collectInto(scope: ProducingScope<T>) {
    // One sink is shared by every source.
    val collector = ChannelSink(scope)
    sources.forEach { source -> scope.launchTask { source.collect(collector) } }
  }
}
