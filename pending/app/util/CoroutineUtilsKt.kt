/*
 * Top-level extension functions on CoroutineContext and ChannelBase, plus a few factories, that
 * each forward their receiver and arguments to exactly one other call and return that call's
 * result. No state is shared between them, and none needs a call order. Optional parameters
 * default to null and are passed on unchanged. Several functions stay only as hidden deprecated
 * entry points beside the visible ones.
 */
package app.util

import java.util.concurrent.CancellationException
import java.util.concurrent.Future

public fun ChannelBase.disposeOnCancellation(handle: Disposable): Disposable {
    return attachDisposable(this, handle)
}

public fun CoroutineContext.completeNow() {
    cancelCurrent(this)
}

public fun CoroutineContext.contextJob(): ChannelBase {
    return requireJob(this)
}

public suspend fun ChannelBase.cancelAndAwait() {
    return cancelAndJoin(this)
}

public fun CancellableContinuation<*>.bindFuture(future: Future<*>) {
    FutureDisposables.bind(this, future)
}

public fun ChannelBase.fromFuture(future: Future<*>): Disposable {
    return FutureDisposables.attach(this, future)
}

public fun ChannelBase.joinJob() {
    ensureActive(this)
}

public fun CoroutineContext.isCancelled(): Boolean {
    // Returns the negation of isActive for this context, so it is true exactly when isActive
    // reports false.
    return !isActive(this)
}

/**
 * A null cause is forwarded as null; any default message or cause is left to cancelJob.
 */
public fun CoroutineContext.cancelContinuation(cause: CancellationException? = null) {
    cancelJob(this, cause)
}

public fun CoroutineContext.cancelDetached(exception: CancellationException? = null) {
    cancelChildrenOf(this, exception)
}

/**
 * DeprecationLevel.HIDDEN makes this function uncallable from Kotlin source, but it stays in the
 * compiled class so callers already compiled against it still link.
 */
@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun CoroutineContext.abandon() {
    cancelChildrenOfDefault(this)
}

public fun ChannelBase.withCancellationCause(exception: CancellationException? = null) {
    completeChildrenExceptionally(this, exception)
}

@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun ChannelBase.withFailureCause(exception: Throwable? = null) {
    failChildJobs(this, exception)
}

@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun CoroutineContext.failContinuation(cause: Throwable? = null) {
    failChildren(this, cause)
}

@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun CoroutineContext.tryFailWith(exception: Throwable? = null): Boolean {
    return completeExceptionally(this, exception)
}

@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun CoroutineContext.disposeContinuation() {
    cancelJobDefault(this)
}

@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun ChannelBase.releaseChildren() {
    releaseChildrenOf(this)
}

@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun unwrapJob(parent: ChannelBase? = null): ChannelBase {
    return getJob(parent)
}

/**
 * Passing no parent forwards null to newJob, which decides what an unparented job means.
 */
public fun createJob(parent: ChannelBase? = null): CompletableChannel {
    return newJob(parent)
}

public fun createCancellable(onCancellation: ErrorCallback<Unit>): Disposable {
    return disposableOf(onCancellation)
}

/**
 * The message is required while the cause is optional, and both go to cancelWithMessage as given.
 */
public fun ChannelBase.cancelWithReason(message: String, cause: Throwable? = null) {
    cancelWithMessage(this, message, cause)
}
