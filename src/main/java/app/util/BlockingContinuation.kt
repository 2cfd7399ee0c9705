package app.util

import kotlin.getOrThrow

/** The completion of a coroutine that a thread waits for. */
class BlockingContinuation : Continuation<Unit> {
    private val done = java.util.concurrent.CountDownLatch(1)
    private var result: Result<Unit>? = null

    override val context: kotlin.coroutines.CoroutineContext
        get() = kotlin.coroutines.EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        this.result = result
        done.countDown()
    }

    /** Waits for the coroutine to complete and throws what it failed with. */
    @Throws(InterruptedException::class)
    fun awaitResult() {
        done.await()
        result!!.getOrThrow()
    }
}
