package app.util

/**
 * Base of the continuations of suspend functions and lambdas: resuming runs [invokeSuspend] with the outcome
 * (the value, or a [Failure]) and hands what it returns on to [completion], unless it suspended again.
 */
abstract class ContinuationImpl(
    @JvmField val completion: Continuation<Any?>?,
    private val ownContext: kotlin.coroutines.CoroutineContext?
) : Continuation2<Any?> {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: kotlin.coroutines.CoroutineContext
        get() = ownContext!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /** This continuation as the dispatcher of its context wraps it, to resume on the right thread. */
    fun intercepted(): Continuation<Any?> =
        intercepted ?: (context[kotlin.coroutines.ContinuationInterceptor]?.interceptContinuation(this) ?: this)
            .also { intercepted = it }

    /** Runs the next step with the outcome of the last one; gives the result, or [CoroutineMarkers.SUSPENDED]. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        var current = this
        val failure = result.exceptionOrNull()
        var outcome: Any? = if (failure != null) Failure(failure) else result.getOrNull()
        while (true) {
            val completion = current.completion!!
            outcome = try {
                val next = current.invokeSuspend(outcome)
                if (next === CoroutineMarkers.SUSPENDED) return
                next
            } catch (e: Throwable) {
                Failure(e)
            }
            if (completion is ContinuationImpl) {
                current = completion
            } else {
                completion.resumeWith(if (outcome is Failure) Result.failure(outcome.exception) else Result.success(outcome))
                return
            }
        }
    }

    /** A fresh copy of a suspend lambda bound to [value] that completes into [completion]; only lambdas make one. */
    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = throw UnsupportedOperationException()
}
