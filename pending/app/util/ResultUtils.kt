/*
 * Converts between resume results and stored completion states. A success stays as it is, or is
 * paired with a cancellation handler; an exception becomes a Failure; unwrapping turns a Failure
 * back into a failed result.
 */
package app.util

import kotlinx.coroutines.internal.kr

object ResultUtils {

    @JvmStatic
    fun toState(value: Any?, onCancellation: Lambda1<in Throwable, UnitValue>? = null): Any? {
        val e = ResultCodec.exceptionOf(value)
        return if (e == null) {
            if (onCancellation != null) CompletedWithHandler(value, onCancellation) else value
        } else {
            Failure(e)
        }
    }

    @JvmStatic
    fun recoverStackTrace(value: Any?, task: CancellableTask<*>): Any? {
        // Values that are not exceptions return unchanged, so only exceptions reach the debug-mode
        // step below.
        var e = ResultCodec.exceptionOf(value) ?: return value
        if (DebugMode.isEnabled()) {
            val continuation = task as Continuation2<*>
            if (continuation is CallStackFrame) {
                e = kr(e, continuation)
            }
        }
        return Failure(e)
    }

    @JvmStatic
    fun <T> unwrapResult(state: Any?, uri: Continuation2<in T>): Any? {
        return if (state is Failure) {
            val cause = state.cause
            // The cause passes through kr only when debug mode is on and the continuation is a
            // CallStackFrame; otherwise it is used as stored.
            val value = if (DebugMode.isEnabled() && uri is CallStackFrame) {
                kr(cause, uri)
            } else {
                cause
            }
            ResultCodec.wrap(ResultSupport.createFailure(value))
        } else {
            ResultCodec.wrap(state)
        }
    }

}
