/*
 * Calls block with args, then emits its result into this collector.
 */
package app.util

suspend fun FlowCollector2<Any?>.emitBlock(block: suspend (Array<out Any?>) -> Any?, args: Array<out Any?>) {
    val result = block(args)
    emit(result)
}
