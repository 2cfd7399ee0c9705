/*
 * Calls block with the first three args and emits its result; fewer than three args throws
 * ArrayIndexOutOfBoundsException.
 */
package app.util

class SuspendCallHandler(
    @JvmField val block: suspend (Any?, Any?, Any?) -> Any?
) : suspend (FlowCollector2<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector2<Any?>, args: Array<Any?>) {
        val t1 = args[0]
        val t2 = args[1]
        val t3 = args[2]
        val result = block(t1, t2, t3)
        collector.emit(result)
    }
}
