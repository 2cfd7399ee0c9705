package app.util

/** The scope a restartable collection launches its jobs in. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope

/** The block a restartable collection runs for each value, with the downstream collector. */
typealias ActionHandler2<R> = suspend (FlowCollector2<R>, Any?) -> Unit

/** How a restartable collection starts each job: at once in the caller's thread, up to its first suspension. */
object TaskStart {
    @JvmField
    val RELAUNCH = kotlinx.coroutines.CoroutineStart.UNDISPATCHED
}

/** Cancels the previous job when a new value comes, so that it stops without failing its parent. */
class CancelSignal : java.util.concurrent.CancellationException()
