/*
 * Coroutine event loop that routes all of its work through a TaskScheduler. dispatch posts the
 * runnable at once, and delays post a ResumeRunnable after the given milliseconds. Timeouts return
 * a handle built from the scheduler's postDelayed result, and processNextEvent asks the scheduler
 * to run its next task. isDispatchNeeded is always true, so every resumption goes through the
 * scheduler instead of running in place.
 */
package app.util

import app.util.eventloop.TaskScheduler

class ScheduledDispatcher(scheduler: TaskScheduler?) : EventLoopBase(), DelaySupport {
    @JvmField
    val owner: TaskScheduler?

    init {
        owner = scheduler
        // The use count is raised at construction, so the loop counts as in use from the start.
        incrementUseCount()
    }

    /**
     * Delay handling is delegated to DelayDefaults, which receives this dispatcher as the event
     * loop.
     */
    override fun delay(timeMillis: Long, continuation: Continuation2<in Unit>): Any? {
        return DelayDefaults.delay(this, timeMillis, continuation)
    }

    override fun dispatch(context: CoroutineContext?, runnable: Runnable?) {
        TaskScheduler.post(owner, runnable)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<in Unit>?) {
        // The ResumeRunnable holds the continuation and this dispatcher, so the continuation is
        // resumed from the scheduler after timeMillis.
        TaskScheduler.postDelayed(owner, ResumeRunnable(continuation, this), timeMillis)
    }

    override fun invokeOnTimeout(timeMillis: Long, runnable: Runnable?, context: CoroutineContext?): DisposableHandle {
        // The handle wraps the owner together with whatever postDelayed returned for this
        // runnable.
        return ScheduledTaskHandle(owner, TaskScheduler.postDelayed(owner, runnable, timeMillis))
    }

    override fun processNextEvent(): Long {
        return TaskScheduler.runNext(owner)
    }

    /**
     * Produces a decoded prefix (each code point shifted by key + index + offset), then the owner
     * and a closing parenthesis.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val key = (AppSeedSource.seed() xor 0xffffce65.toInt()).toShort()
        val offset = (AppSeedSource.seed() xor 0xffff86f3.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.of(codePoint)
            codes[index] = codec.encode(key + index + codec.decode(codePoint) + offset)
            index++
        }
        return builder.append(String(codes, 0, index)).append(this.owner).append(')').toString()
    }

    override fun isDispatchNeeded(): Boolean {
        return true
    }
}
