/*
 * Holds the state of a suspended call: its label, last result and four saved locals. On resume it
 * stores the result, sets the sign bit of label and re-enters the suspended routine with itself as
 * continuation.
 */
package app.util

class ResumableContinuation2<E>(completion: Continuation2<in ResumableContinuation2<*>>) : ContinuationBase(completion as Continuation2<Any?>) {
    @JvmField
    var label = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var savedLocal0: Any? = null
    @JvmField
    var savedLocal1: Any? = null
    @JvmField
    var savedLocal2: Any? = null
    @JvmField
    var savedLocal3: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit marks a resumed call while the low bits keep the original label.
        this.label = label or Int.MIN_VALUE
        return CoroutineIntrinsics2.runSuspended(null, null, this as Continuation2<Any?>)
    }
}
