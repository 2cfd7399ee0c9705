package app.util

import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.runningFold

/** Flow operators that the flow classes call as functions of their own. */
object FlowCollector3 {
    /** [initial], then each accumulation of the values of [source] by [operation]. */
    @JvmStatic
    fun <T, R> scan(source: Flow2<T>, initial: R, operation: suspend (R, T) -> R): Flow2<R> =
        source.runningFold(initial, operation)

    /** [source] collected in [context] (its dispatcher and job), whatever context collects the result. */
    @JvmStatic
    fun <T> flowOnContext(source: Flow2<T>, context: kotlin.coroutines.CoroutineContext): Flow2<T> = source.flowOn(context)

    /** [source] collected ahead of its collector into a buffer of [capacity] values. */
    @JvmStatic
    fun <T> buffer(source: Flow2<T>, capacity: Int): Flow2<T> = source.buffer(capacity)
}
