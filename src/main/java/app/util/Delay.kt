package app.util

/**
 * A dispatcher that runs a block, or resumes a suspended call, once some time has passed (kotlinx's `Delay`,
 * in the compiled calling form its implementors override).
 */
interface Delay {
    /** Runs [block] after [timeMillis]; disposing of the result before then keeps it from running. */
    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): Disposable

    /** Suspends the caller for [timeMillis]; returns the suspension marker, or `Unit` when no wait is needed. */
    fun delay(timeMillis: Long, completion: Continuation<in UnitValue>): Any?
}
