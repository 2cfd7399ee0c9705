/*
 * Continuation for a suspending body of owner: invokeSuspend stores the incoming result, sets the
 * sign bit of label, then re-enters owner.resumeBody with this continuation.
 */
package app.util

internal class SuspendContinuation(val owner: SuspendFunction, completion: Continuation2?) : ContinuationImpl(completion) {
    var label: Int = 0
    var savedArg: Any? = null
    var savedState: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.resumeBody(null, this)
    }
}
