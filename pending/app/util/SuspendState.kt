/*
 * Keeps a suspend call's state for SuspendingCalls.run, so result, step label and payload persist
 * between suspensions.
 */
package app.util

/**
 * Continuation state holder for a suspend call.
 */
@Suppress("UNCHECKED_CAST")
class SuspendState<T>(
    completion: Continuation<in SuspendState<*>>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var result: Any? = null
    var label: Int = 0
    var payload: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label, keeping its low bits, before re-entering run with this
        // state.
        label = label or Int.MIN_VALUE
        return SuspendingCalls.run(null, this)
    }
}
