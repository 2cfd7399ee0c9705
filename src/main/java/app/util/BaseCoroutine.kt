package app.util

import java.util.concurrent.atomic.AtomicReference

/**
 * A coroutine's own job (kotlinx's `AbstractCoroutine`), running in a parent context: it completes once, through
 * [cancelCoroutine] with a failure ([Failure]), and [onCompletion] then sees that final state. Between the two,
 * its state is a [StateBox] of the final one.
 */
abstract class BaseCoroutine<T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) {
    private val state = AtomicReference<Any?>(RUNNING)

    /** Whether this coroutine stands for its caller's own scope, so that its failure goes to the caller. */
    open fun isScopedCoroutine(): Boolean = false

    /** Runs once the coroutine has completed with [state], in the thread that completed it. */
    open fun onCompletion(state: Any?) {}

    fun isCompleted(): Boolean = state.get().let { it !== RUNNING && it !is StateBox }

    fun currentState(): Any? = state.get()

    /** Fails the coroutine with [cause] unless it has completed; returns whether it did. */
    fun cancelCoroutine(cause: Throwable): Boolean = complete(Failure(cause))

    private fun complete(finalState: Any?): Boolean {
        if (!state.compareAndSet(RUNNING, StateBox(finalState))) return false
        state.set(finalState)
        onCompletion(finalState)
        return true
    }

    private companion object {
        /** The state of a coroutine that hasn't completed. */
        val RUNNING = Any()
    }
}
