/*
 * Continuation for owner.emit: when resumed it stores the value in result, sets the sign bit of
 * label and calls emit again, passing itself.
 */
package app.util

class LoadContinuation(
    @JvmField val owner: ResumeWrapper<*, *, *, *>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        this.label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
