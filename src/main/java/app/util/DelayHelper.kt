@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util

import kotlin.coroutines.EmptyCoroutineContext

/** [Delay]'s members where an implementor keeps the usual ones: both are handed on to kotlinx's own delay. */
object DelayHelper {
    /** Runs [block] on kotlinx's default delay (its event-loop thread) after [timeMillis]; that thread needs no context. */
    @JvmStatic
    fun invokeOnTimeout(delay: Delay, timeMillis: Long, block: Runnable, context: CoroutineContext): Disposable {
        val handle = kotlinx.coroutines.DefaultDelay.invokeOnTimeout(timeMillis, block, EmptyCoroutineContext)
        return ActionDisposable { handle.dispose() }
    }

    /** Suspends [completion]'s caller through kotlinx's `delay` ([DelayKt]); no wait at all for a time of zero or less. */
    @JvmStatic
    fun delay(delay: Delay, timeMillis: Long, completion: Continuation<in UnitValue>): Any? = DelayKt.delay(timeMillis, completion)
}
