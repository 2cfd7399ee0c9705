/*
 * Takes the first five entries of args, passes them to suspendBlock, and emits its result to flow;
 * an array with fewer than five entries throws.
 */
package app.util

class SuspendBlockInvoker(val suspendBlock: SuspendBlock) {
    suspend fun create(flow: FlowCollector2, args: Array<Any?>) {
        val p1 = args[0]
        val p2 = args[1]
        val p3 = args[2]
        val p4 = args[3]
        val p5 = args[4]
        val result = suspendBlock(p1, p2, p3, p4, p5)
        flow.emit(result)
    }
}
