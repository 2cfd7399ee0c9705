/*
 * Result-style helpers over untyped values. Both outcomes go through ResultCodec.success, and a
 * failure is stored as a Failure wrapping its exception, so ResultCodec is expected to tell the
 * two apart. Builders catch any Throwable into a Failure. Readers either rethrow the exception,
 * fall back, fold, map or recover, and passthrough cases return the receiver unchanged.
 */
package app.util

fun wrapFailure(e: Throwable): Any = Failure(e)
/**
 * Values that are not a Failure are ignored, so null passes without throwing.
 */
fun throwOnFailure(o: Any?) { (o as? Failure)?.let { throw it.exception } }

inline fun <R> runCatching(block: ChainState<R>): Any = try { ResultCodec.success(block()) } catch (e: Throwable) { ResultCodec.success(wrapFailure(e)) }

inline fun <T, R> T.mapCatching(transform: (T) -> R): Any = try { ResultCodec.success(transform(this)) } catch (e: Throwable) { ResultCodec.success(wrapFailure(e)) }

/**
 * Rethrows the original stored exception. Otherwise the receiver is cast to T without a check.
 */
inline fun <T> Any?.getOrThrow(): T { throwOnFailure(this); return this as T }

inline fun <R, T : R> Any?.getOrRecover(transform: (exception: Throwable) -> R): R {
    val e = ResultCodec.exceptionOrNull(this); return if (e != null) transform(e) else this as R
}

inline fun <R, T : R> Any?.getOrElse(fallback: R): R {
    // The fallback is computed before the call, even when the receiver is a success.
    return if (ResultCodec.isFailure(this)) fallback else this as R
}

inline fun <R, T> Any?.fold(
    onSuccess: (value: T) -> R,
    onFailure: (exception: Throwable) -> R
): R {
    val e = ResultCodec.exceptionOrNull(this)
    return if (e == null) onSuccess(this as T) else onFailure(e)
}

inline fun <R, T> Any?.mapSuccess(transform: (value: T) -> R): Any {
    // A failure is rewrapped as it is, so the transform runs only for success values.
    return if (ResultCodec.isSuccess(this)) ResultCodec.success(transform(this as T))
    else ResultCodec.success(this)
}

inline fun <R, T> Any?.mapCatchingSuccess(transform: (value: T) -> R): Any {
    return if (ResultCodec.isSuccess(this)) {
        try {
            ResultCodec.success(transform(this as T))
        } catch (e: Throwable) {
            ResultCodec.success(wrapFailure(e))
        }
    } else {
        ResultCodec.success(this)
    }
}

inline fun <R, T : R> Any?.recoverFailure(transform: (exception: Throwable) -> R): Any? {
    val e = ResultCodec.exceptionOrNull(this)
    return if (e == null) this else ResultCodec.success(transform(e))
}

/**
 * Unlike recoverFailure, an exception thrown by the transform becomes a new failure rather than
 * propagating.
 */
inline fun <R, T : R> Any?.recoverCatching(transform: (exception: Throwable) -> R): Any? {
    val e = ResultCodec.exceptionOrNull(this)
    if (e == null) return this
    return try {
        ResultCodec.success(transform(e))
    } catch (ex: Throwable) {
        ResultCodec.success(wrapFailure(ex))
    }
}

/**
 * Runs the action only for a failure and returns the receiver, so calls can be chained.
 */
inline fun <T> Any?.onFailure(action: (exception: Throwable) -> Unit): Any? {
    ResultCodec.exceptionOrNull(this)?.let { action(it) }
    return this
}

inline fun <T> Any?.onSuccess(action: (value: T) -> Unit): Any? {
    if (ResultCodec.isSuccess(this)) action(this as T)
    return this
}
