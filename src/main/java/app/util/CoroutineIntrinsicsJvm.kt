// BaseContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.util

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

/**
 * Calls block with completion directly, with no interceptor or dispatcher in between; whatever
 * block returns is handed back as is.
 */
public fun <T> startCoroutineUnintercepted(
    block: Func1<Continuation2<T>, Any?>,
    completion: Continuation2<T>
): Any? = block.invoke(completion)

/**
 * Same direct call, with receiver passed ahead of completion.
 */
public fun <R, T> startCoroutineUninterceptedWithReceiver(
    block: Func2<R, Continuation2<T>, Any?>,
    receiver: R,
    completion: Continuation2<T>
): Any? = block.invoke(receiver, completion)

public fun <R, P, T> startCoroutineUninterceptedWithTwoReceivers(
    block: Func3<R, P, Continuation2<T>, Any?>,
    receiver1: R,
    receiver2: P,
    completion: Continuation2<T>
): Any? = block.invoke(receiver1, receiver2, completion)

public fun <T> Func1<Continuation2<T>, Any?>.createCoroutineUnintercepted(
    completion: Continuation2<T>
): Continuation2<UnitValue> {
    // Every branch below is given probeCompletion instead of the raw completion, so the new
    // continuation and its context both come from what ProbeCoroutine.probe returns.
    val probeCompletion = ProbeCoroutine.probe(completion)
    // A BaseContinuationImpl builds its continuation through create, and that continuation is
    // wrapped so that resuming the wrapper forwards the result as Result<Unit>. Any other function
    // object is wrapped in one of two completion classes, chosen below.
    return when (this) {
        is BaseContinuationImpl -> create(probeCompletion).let { c -> ResumeContinuation2(c.context) { c.resumeWith(it as Result<Unit>) } }
        else -> {
            val context = probeCompletion.context
            // An identity check against EmptyCoroutineContext picks the unconfined wrapper; any
            // other context is passed on to the dispatched wrapper.
            if (context === kotlin.coroutines.EmptyCoroutineContext) {
                UnconfinedCompletion(probeCompletion, this)
            } else {
                DispatchedCompletion(probeCompletion, context, this)
            }
        }
    }
}

public fun <R, T> Func2<R, Continuation2<T>, Any?>.createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation2<T>
): Continuation2<UnitValue> {
    val probeCompletion = ProbeCoroutine.probe(completion)
    // Mirrors the one-parameter version, handing receiver to create and to both receiver
    // completion classes.
    return when (this) {
        is BaseContinuationImpl -> create(receiver, probeCompletion).let { c -> ResumeContinuation2(c.context) { c.resumeWith(it as Result<Unit>) } }
        else -> {
            val context = probeCompletion.context
            if (context === kotlin.coroutines.EmptyCoroutineContext) {
                UnconfinedReceiverCompletion(probeCompletion, this, receiver)
            } else {
                DispatchedReceiverCompletion(probeCompletion, context, this, receiver)
            }
        }
    }
}

/**
 * Returns the intercepted continuation when this is a [ContinuationImpl], otherwise this continuation.
 */
public fun <T> Continuation2<T>.intercepted(): Continuation2<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation2<T>

/**
 * Wraps [block] in a continuation that runs on the context of [completion].
 */
public fun <T> createCoroutineFromCompletion(
    completion: Continuation2<T>,
    block: Func1<Continuation2<T>, Any?>
): Continuation2<UnitValue> {
    val context = completion.context
    // Unlike createCoroutineUnintercepted, completion is not passed through ProbeCoroutine.probe
    // and there is no BaseContinuationImpl check; only the context test chooses the wrapper.
    return if (context === kotlin.coroutines.EmptyCoroutineContext) {
        UnconfinedFunctionCompletion(completion, block)
    } else {
        DispatchedFunctionCompletion(completion, context, block)
    }
}
