/*
 * Tracks a suspended call's label and result; resuming stores the result, sets the label's top
 * bit, then re-enters SuspendFunctions.awaitResult.
 */
package app.util

/**
 * 挂起帧。
 *
 * 每个挂起函数使用一个挂起帧跟踪其状态。
 */
class SuspendingFrame<E>(
    completion: Continuation2<Any?>
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return SuspendFunctions.awaitResult(null, this)
    }
}
