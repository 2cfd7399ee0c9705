package app.util

import kotlin.coroutines.startCoroutine

/**
 * Runs a given suspending block of code inside a coroutine that blocks the current thread
 * and waits for the coroutine's completion.
 *
 * This is a bridge between non-suspending and suspending code.
 *
 * @param block the block to run in the coroutine.
 */
@Throws(InterruptedException::class)
fun runBlocking(block: suspend () -> Unit) {
    val continuation = BlockingContinuation()
    block.startCoroutine(continuation)
    continuation.awaitResult()
}
