/*
 * A flow collector that passes every emitted value unchanged to delegate.
 */
package app.util

class DelegatingFlowCollector<T>(@JvmField val delegate: FlowCollector2<T>) : FlowCollector2<T> {
  override suspend fun emit(
    value: T
  ) {
    delegate.emit(value)
  }
}
