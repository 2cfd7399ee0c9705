/*
 * Suspending helper that reads the current chain context and passes it, the receiver and the flows
 * to ChainRunner.run with a handler wrapping the block.
 */
package app.util

suspend fun ExecuteSuspendContinuation(receiver: EmitScope, flows: Array<FlowSource>, block: SuspendBlock) {
    val state = ChainContext.current()
    ChainRunner.run(receiver, flows, state, ExecuteSuspendHandler(null, block))
}
