/*
 * Declares abstract hooks for lifecycle events, wrapping tasks, reading nano and CPU time, setting
 * the owner thread and writing a runner's state value, all of which a subclass must implement.
 */
package app.util

abstract class ThreadSchedulerHooks {
    abstract fun onStart()
    abstract fun onPause()
    abstract fun onResume()
    abstract fun onStop()

    abstract fun wrapTask(task: Runnable?): Runnable?
    abstract fun getNanoTime(): Long
    abstract fun getCpuTime(): Long

    abstract fun setOwnerThread(ownerThread: Thread?)
    abstract fun setVolatileField(runner: Any?, state: Long)
}
