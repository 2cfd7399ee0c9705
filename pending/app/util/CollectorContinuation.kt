package app.util

/**
 * Continuation of a suspended [StateEmitter2.resumeCollect] call; resuming it calls it again with this continuation.
 */
class CollectorContinuation(
    @JvmField val collector: StateEmitter2,
    completion: Continuation2
) : ContinuationFrame(completion) {
    /**
     * The state machine index from which to start resuming.
     */
    @JvmField
    var stateFlags: Int = 0
    @JvmField
    var lastResult: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.stateFlags = stateFlags or Integer.MIN_VALUE
        this.lastResult = result
        return collector.resumeCollect(null, this)
    }
}
