/*
 * A receive node that, on cancellation, binds the undelivered element to handler using the
 * continuation's context.
 */
package app.util

class UndeliveredChannelScope<E>(
  cont: PendingContinuation<Any>,
  mode: Int,
  @JvmField val handler: (E) -> Unit
) : ReceiveNode<E>(cont, mode) {
  override fun cancellationHandler(element: E): (Throwable) -> Unit =
      CancellationHandlers.bind(handler, element, continuation.context)
}
