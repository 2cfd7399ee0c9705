/*
 * Helpers over Job and CoroutineContext that create handlers, attach disposables, cancel or fail a
 * job or its children, and check whether a job is active. Context helpers look up the job under
 * Job.Key and do nothing, or return false, when there is none; requireJob throws instead. Failing
 * helpers act only on OwnerRef children and pass a null cause through ensureThrowable. Hidden
 * deprecated overloads forward to the current functions with a null cause.
 */
package app.util

import java.util.concurrent.CancellationException

/**
 * Passes the parent, null included, straight into a new CancellationHandlerImpl.
 */
public fun toFuture(parent: Job? = null): CancellationHandler {
    return CancellationHandlerImpl(parent)
}

@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun getJob(parent: Job? = null): Job {
    return toFuture(parent)
}

/**
 * The block runs on every dispose call, with no guard against repeats.
 */
public fun disposableOf(block: () -> Unit): Disposable {
    return ActionDisposable(block)
}

/**
 * Wraps the disposable in DisposeOnCompletion and returns the handle that invokeOnCompletion gives
 * back.
 */
public fun Job.attachDisposable(disposable: Disposable): Disposable {
    return invokeOnCompletion(DisposeOnCompletion(disposable))
}

/**
 * Cancellation is requested first, then this suspends in awaitCompletion.
 */
public suspend fun Job.cancelAndJoin() {
    cancel()
    awaitCompletion()
}

/**
 * The same cause, null included, goes to every current child; this job itself is not cancelled.
 */
public fun Job.cancelChildren(cause: CancellationException? = null) {
    val iterator = getChildren().iterator()

    while (iterator.hasNext()) {
        iterator.next().cancel(cause)
    }

}

@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun Job.cancelChildrenDefault() {
    cancelChildren(null)
}

@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun Job.failChildren(cause: Throwable? = null) {
    val iterator = getChildren().iterator()

    while (iterator.hasNext()) {
        val child = iterator.next()
        if (child !is OwnerRef) {
            continue
        }
        child.failWith(ensureThrowable(cause, this))
    }

}

/**
 * False when the context has no job and also when its job is inactive.
 */
public fun CoroutineContext.isActive(): Boolean {
    val job = get(Job.Key)
    return job != null && job.isActive()
}

public fun CoroutineContext.cancelJob(cause: CancellationException? = null) {
    val job = get(Job.Key)
    if (job != null) {
        job.cancel(cause)
    }

}

@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun CoroutineContext.cancelCurrent() {
    cancelJob(null)
}

public fun CoroutineContext.cancelChildrenOf(cause: CancellationException? = null) {
    val job = get(Job.Key)
    if (job != null) {
        val iterator = job.getChildren().iterator()

        while (iterator.hasNext()) {
            iterator.next().cancel(cause)
        }
    }

}

/**
 * Throws the job's own cancellationException once the job is inactive.
 */
public fun Job.ensureJobActive() {
    if (!isActive()) {
        throw cancellationException()
    }
}

/**
 * A context with no job never throws here.
 */
public fun CoroutineContext.ensureActive() {
    val job = get(Job.Key)
    if (job != null) {
        job.ensureJobActive()
    }
}

@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun CoroutineContext.cancelChildrenOfDefault() {
    cancelChildrenOf(null)
}

public fun Job.cancelWithMessage(message: String, cause: Throwable? = null) {
    cancel(CancellationUtil.newCancellationException(message, cause))
}

@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun CoroutineContext.failJob(cause: Throwable? = null): Boolean {
    val job = get(Job.Key)
    if (job !is OwnerRef) {
        return false
    }
    job.failWith(ensureThrowable(cause, job))
    return true
}

public fun CoroutineContext.requireJob(): Job {
    val job = get(Job.Key)
    if (job != null) {
        return job
    }

    val message = run {
        // The message is built per character: each code, mapped through its Utf8Category, is
        // lowered by three times the seed plus the index.
        val seed = (RandomBits.getSeed() xor 0x7e60).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.nextChar()
            val category = Utf8Category.kindOf(code)
            codes[index] = category.decodeValue(category.encodeValue(code) - (seed + seed + seed + index))
            index++
        }
        String(codes, 0, index)
    }
    // The context's string form is appended to the message.
    throw IllegalStateException(message + this)
}

@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun CoroutineContext.failChildrenOf(cause: Throwable? = null) {
    val job = get(Job.Key) ?: return
    val iterator = job.getChildren().iterator()

    while (iterator.hasNext()) {
        val child = iterator.next()
        if (child !is OwnerRef) {
            continue
        }
        child.failWith(ensureThrowable(cause, job))
    }

}

// Falls back to a job cancellation exception when no cause is given.
public fun ensureThrowable(cause: Throwable?, job: Job): Throwable {
    // A non-null cause is returned unchanged and keeps its type.
    if (cause == null) {
        val message = run {
            // Each code is lowered by the seed plus its index.
            val seed = (MaskSource.value() xor 0x621a).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.nextChar()
                val category = Utf8Category.kindOf(code)
                codes[index] = category.decodeValue(category.encodeValue(code) - (seed + index))
                index++
            }
            String(codes, 0, index)
        }
        // The job is passed into the exception with the message and a null cause.
        return JobCancelledException(message, null, job)
    }

    return cause
}
