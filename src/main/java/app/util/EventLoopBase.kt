package app.util

/**
 * A dispatcher that is also an event loop (kotlinx's `EventLoop`): a thread that uses it runs its queued blocks
 * itself through [processNextEvent], and each user of the loop is counted.
 */
abstract class EventLoopBase {
    private var useCount = 0L

    /** Queues [runnable], a block of a coroutine with [context], on this loop. */
    abstract fun dispatch(context: CoroutineContext?, runnable: Runnable?)

    /** Runs the next queued block if one is due; returns the nanoseconds until the next one, `Long.MAX_VALUE` when none waits. */
    abstract fun processNextEvent(): Long

    /** Whether a block must be handed to [dispatch] rather than run in the caller's thread. */
    open fun isDispatchNeeded(): Boolean = true

    /** Counts one more user of this loop; it is in use while the count is above zero. */
    fun incrementUseCount() {
        useCount++
    }

    /** Counts one user of this loop less. */
    fun decrementUseCount() {
        useCount--
    }
}
