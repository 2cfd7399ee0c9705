@file:JvmName("SuspendCalls")

package app.util

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs [block] in the calling form of compiled code: it resumes [continuation] later, or gives its result now. */
@Suppress("UNCHECKED_CAST")
fun <T> callWith(continuation: kotlin.coroutines.Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<T>)

/** [collect] with the continuation to resume: the result, or the suspended marker. */
fun <T> kotlinx.coroutines.flow.Flow<T>.collect(
    collector: kotlinx.coroutines.flow.FlowCollector<T>, continuation: kotlin.coroutines.Continuation<*>
): Any? = callWith(continuation) { collect(collector) }

/** [emit] with the continuation to resume: the result, or the suspended marker. */
fun <T> kotlinx.coroutines.flow.FlowCollector<T>.emit(value: T, continuation: kotlin.coroutines.Continuation<*>): Any? =
    callWith(continuation) { emit(value) }

/** [emit] under the name compiled emitting lambdas call it by. */
fun <T> kotlinx.coroutines.flow.FlowCollector<T>.collectValue(value: T, continuation: kotlin.coroutines.Continuation<*>): Any? =
    emit(value, continuation)
