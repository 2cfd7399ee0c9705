package app.util

import kotlin.coroutines.Continuation

public interface CancellableContinuation<in T> : Continuation<T> {
    /**
     * Returns `true` when this continuation is active.
     */
    public val isActive: Boolean

    /**
     * Returns `true` if this continuation was cancelled.
     */
    public val isCancelled: Boolean

    /**
     * Returns `true` if this continuation has completed.
     */
    public val isCompleted: Boolean

    /**
     * Tries to resume this continuation with a given value and returns a token for [completeResume].
     */
    public fun tryResume(value: T, idempotent: Any?): Any?

    /**
     * Tries to resume this continuation with a given value and a given `onCancellation` handler
     * and returns a token for [completeResume].
     */
    public fun tryResume(value: T, idempotent: Any?, onCancellation: ((cause: Throwable) -> Unit)?): Any?

    /**
     * Completes the execution of [tryResume] or [tryResumeWithException] with its token.
     */
    public fun completeResume(token: Any)

    /**
     * Tries to resume this continuation with a given exception and returns a token for [completeResume].
     */
    public fun tryResumeWithException(exception: Throwable): Any?

    /**
     * Cancels this continuation with the given `cause`.
     */
    public fun cancel(cause: Throwable?): Boolean

    /**
     * Registers a handler that is invoked on cancellation of this continuation.
     */
    public fun invokeOnCancellation(handler: (cause: Throwable?) -> Unit)

    /**
     * Resumes this continuation with a given value and a given `onCancellation` handler.
     */
    public fun resume(value: T, onCancellation: ((cause: Throwable) -> Unit)?)

    public fun initCancellability()

    /**
     * Resumes this continuation with a given value without dispatching through [dispatcher].
     */
    public fun resumeUndispatched(dispatcher: Dispatcher, value: T)

    /**
     * Resumes this continuation with a given exception without dispatching through [dispatcher].
     */
    public fun resumeUndispatchedWithException(dispatcher: Dispatcher, exception: Throwable)
}
