/*
 * Wraps a continuation so it can also act as a CallStackFrame: frame queries go to the optional
 * frame, context and toString go to the delegate, and each resume calls Dispatcher4.onResume
 * before passing the result on.
 */
package app.util

class ContextualContinuation<T>(val delegate: Continuation2<T>, val dispatcher: CoroutineDispatcher2, val frame: CallStackFrame?) : Continuation2<T>, CallStackFrame {

    override val callerFrame: CallStackFrame?
        get() = frame?.callerFrame

    override val stackTraceElement: StackTraceElement?
        get() = frame?.stackTraceElement

    override val context: ExecutionContext
        get() = delegate.context

    override fun resumeWith(result: Any?) {
        Dispatcher4.onResume(Dispatcher4.INSTANCE, this)
        delegate.resumeWith(result)
    }

    override fun toString(): String = delegate.toString()

}
