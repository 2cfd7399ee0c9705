/*
 * Runs a coroutine to completion on its owner thread. joinBlocking drains the optional event loop
 * and parks between events until the coroutine completes, while onCompletion, when run on another
 * thread, unparks the owner so the loop checks again. The final state is unboxed, and a stored
 * Failure has its cause rethrown.
 */
package app.util

import java.util.concurrent.locks.LockSupport

class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val owner: Thread,
    val eventLoop: EventLoopBase?
) : BaseCoroutine<T>(parentContext, true, true) {

    override fun isScopedCoroutine(): Boolean = true

    /**
     * Only a foreign thread must wake the owner; an installed time source takes over unparking
     * from LockSupport.
     */
    override fun onCompletion(o: Any?) {
        val currentThread = Thread.currentThread()
        if (currentThread !== owner) {
            val timeSource = TimeSourceHolder.current()
            if (timeSource == null) {
                LockSupport.unpark(owner)
            } else {
                timeSource.unpark(owner)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        TimeSourceHolder.current()?.onStop()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    // An interrupt cancels the coroutine and then leaves the loop as
                    // InterruptedException.
                    if (Thread.interrupted()) throw InterruptedException().also { cancelCoroutine(it) }
                    // With no event loop the park has no deadline (Long.MAX_VALUE), so only an
                    // unpark from onCompletion ends it.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted()) break
                    TimeSourceHolder.current()?.setVolatileField(this, parkNanos) ?: LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                // Releases the loop's use count even when an interrupt ends the wait.
                eventLoop?.decrementUseCount()
            }
        } finally {
            TimeSourceHolder.current()?.onStart()
        }
        val state = StateBox.unbox(currentState())
        (state as? Failure)?.let { throw it.cause }
        return state as T
    }
}
