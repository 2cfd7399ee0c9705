/*
 * Implements Delay by handing this dispatcher to DelayHelper for timed callbacks and suspend
 * delays; subclasses supply getDispatcher.
 */
package app.util

abstract class DelayDispatcher : ServiceInstance(), Delay {
    abstract fun getDispatcher(): DelayDispatcher

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): Disposable {
        return DelayHelper.invokeOnTimeout(this, timeMillis, block, context)
    }

    override fun delay(timeMillis: Long, completion: Continuation<in UnitValue>): Any? {
        return DelayHelper.delay(this, timeMillis, completion)
    }
}
