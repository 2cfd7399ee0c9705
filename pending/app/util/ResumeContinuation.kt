/*
 * Continuation for suspendFunction.call: it stores the resumed result, sets the label's sign bit,
 * then calls the function again with itself.
 */
package app.util

class ResumeContinuation(
    val suspendFunction: SuspendCall,
    continuationKw: Continuation2<*>?
) : ContinuationImpl(continuationKw as Continuation2<Any?>?) {

    var label = 0
    var result: Any? = null

    override fun invokeSuspend(resultKw: Any?): Any? {
        label = label or Int.MIN_VALUE
        result = resultKw
        return suspendFunction.call(null, this)
    }
}
