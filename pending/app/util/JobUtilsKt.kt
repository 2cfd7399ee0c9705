/*
 * Extension functions that let a ChannelBase be used through job-style operations. The
 * element-level calls cast the receiver to JobElement and hand it to JobInternals. Cancel and
 * invokeOnCompletion instead forward to the receiver's own cancelJob, cancelWithCause and
 * registerCompletion members.
 */
package app.util

import java.util.concurrent.CancellationException

/**
 * The cast assumes the receiver is also a JobElement; a receiver that is not throws
 * ClassCastException.
 */
fun ChannelBase.attachChild(key: ItemSource<*>) = JobInternals.attach(this as JobElement, key)

fun <R : Any?> ChannelBase.fold(initial: R, operation: Function2<R, JobElement, R>) = JobInternals.fold(this as JobElement, initial, operation)

fun ChannelBase.detachChild(context: CoroutineContext) = JobInternals.detach(this as JobElement, context)

fun <E : JobElement> ChannelBase.getElement(key: ItemSource<E>) = JobInternals.getElement(this as JobElement, key)

fun ChannelBase.cancel(e: CancellationException? = null) = cancelJob(e)

@kotlin.Deprecated(level = DeprecationLevel.WARNING, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
fun ChannelBase.cancel() = cancelJob(null)

/**
 * Accepts any Throwable, not only CancellationException, and routes it to cancelWithCause instead
 * of cancelJob.
 */
fun ChannelBase.cancel(e: Throwable? = null) = cancelWithCause(e)

/**
 * The flags and handler are passed straight through in the same order.
 */
fun ChannelBase.invokeOnCompletion(early: Boolean = false, immediate: Boolean = true, handler: Function1<Throwable?, Unit>) = registerCompletion(early, immediate, handler)

@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "Operator '+' on two Job objects is meaningless. " +
"Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. " +
"The job to the right of `+` just replaces the job the left of `+`.")
public operator fun ChannelBase.plus(other: ChannelBase): ChannelBase {
    return other
}
