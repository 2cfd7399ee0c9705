package app.util

/**
 * A dispatcher that can resume a coroutine, or run a block, after some time (kotlinx's `Delay`, with `delay` in
 * the compiled calling form its implementors override).
 */
interface DelaySupport {
    /** Suspends the caller for [timeMillis]; returns the suspension marker, or `Unit` when no wait is needed. */
    fun delay(timeMillis: Long, continuation: Continuation2<in Unit>): Any?

    /** Resumes [continuation] with `Unit` once [timeMillis] have passed. */
    fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<in Unit>?)

    /** Runs [runnable] after [timeMillis]; disposing of the result before then keeps it from running. */
    fun invokeOnTimeout(timeMillis: Long, runnable: Runnable?, context: CoroutineContext?): DisposableHandle
}

/** The handle of something that can be called off ([TaskHandle]). */
typealias DisposableHandle = TaskHandle

/** [DelaySupport]'s `delay` where an implementor keeps the usual one: handed on to kotlinx's own `delay`. */
object DelayDefaults {
    @JvmStatic
    fun delay(support: DelaySupport, timeMillis: Long, continuation: Continuation2<in Unit>): Any? =
        DelayKt.delay(timeMillis, continuation)
}
