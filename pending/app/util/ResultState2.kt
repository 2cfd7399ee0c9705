package app.util

class ResultState2<T>(completion: Continuation2<*>?) : yTl(completion) {
    /** Result. */
    var result: Any? = null

    /** Current label of state. */
    var label = 0

    /** Current continuation state. */
    var state: Any? = null

    /**
     * Stores the result of the previous step, marks the label and resumes the call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return CoroutineHelper.resumeWith(null, null, null, this)
    }

}
