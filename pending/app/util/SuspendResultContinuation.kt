/*
 * Holds a label, a result and two holder slots; invokeSuspend stores the incoming result, sets
 * label's top bit, then calls CoroutineIntrinsics.awaitResult with this object.
 */
package app.util

class SuspendResultContinuation<T>(completion: xQw<in SuspendResultContinuation<*>>?) : yTl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var stateHolder: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var extraHolder: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The or keeps label's low bits and only sets bit 31, so label becomes negative.
        label = (label or Int.MIN_VALUE.toInt())
        return CoroutineIntrinsics.awaitResult(null, this)
    }
}
