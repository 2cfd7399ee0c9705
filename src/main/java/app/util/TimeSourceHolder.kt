@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.util.concurrent.locks.LockSupport

/**
 * The time source that kotlinx's test support may install in place of the system clock and thread parking
 * (kotlinx's `timeSource`); [current] is `null` while none is installed, and callers then park threads themselves.
 */
class TimeSourceHolder private constructor(private val source: kotlinx.coroutines.AbstractTimeSource) {
    /** Wakes [thread], parked through [setVolatileField]. */
    fun unpark(thread: Thread) = source.unpark(thread)

    /** The calling thread starts running an event loop: the time source waits for it before time moves on. */
    fun onStop() = source.registerTimeLoopThread()

    /** The calling thread's event loop has ended. */
    fun onStart() = source.unregisterTimeLoopThread()

    /** Parks the calling thread for up to [nanos] on [blocker]. */
    fun setVolatileField(blocker: Any, nanos: Long) = source.parkNanos(blocker, nanos)

    companion object {
        @JvmStatic
        fun current(): TimeSourceHolder? = kotlinx.coroutines.timeSource?.let { TimeSourceHolder(it) }
    }
}
