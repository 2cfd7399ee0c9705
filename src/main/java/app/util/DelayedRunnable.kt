package app.util

/**
 * A [Runnable] with a time value and a [Stoppable] that it takes its priority from.
 */
abstract class DelayedRunnable(@JvmField var delayTime: Long, @JvmField var priority: Stoppable) : Runnable {

    constructor() : this(0, NoOpStoppable)

    fun getPriority(): Int {
        return priority.priority
    }
}
