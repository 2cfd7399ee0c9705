/*
 * Continuation that records the resume result, sets the sign bit of label, and re-enters
 * delegate.emit with a null value and itself.
 */
package app.util

class SuspendContinuation4(val delegate: SuspendSender, uri: Continuation2<*>)
    : ContinuationBase(uri as Continuation2<Any?>) {
    var result: Any? = null
    var label = 0
    var value: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return delegate.emit(null, this)
    }

}
