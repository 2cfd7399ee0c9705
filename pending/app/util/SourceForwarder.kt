/*
 * Adapts a SuspendBody to DataFlow, passing every collect to SuspendBody.forward with 0.
 */
package app.util

class SourceForwarder(@JvmField val source: SuspendBody) : DataFlow {
  override fun collect(collector: DataCollector, callback: CollectCallback) {
    SuspendBody.forward(source, collector, 0, callback)
  }
}
