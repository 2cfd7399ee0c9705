@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import kotlinx.coroutines.internal.ThreadSafeHeap
import kotlinx.coroutines.internal.ThreadSafeHeapNode

/** The heap of timed events that a [TimedEvent] queue keeps (kotlinx's thread-safe heap: earliest first). */
open class TimedBase<T> : ThreadSafeHeap<T>() where T : ThreadSafeHeapNode, T : Comparable<T>

/** An event due at [nanoTime]; a [TimedBase] heap keeps the earliest one first. */
abstract class TimerEvent(@JvmField var nanoTime: Long) : ThreadSafeHeapNode, Comparable<TimerEvent> {
    override var heap: ThreadSafeHeap<*>? = null
    override var index: Int = -1

    override fun compareTo(other: TimerEvent): Int = nanoTime.compareTo(other.nanoTime)
}
