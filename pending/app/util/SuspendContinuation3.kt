/*
 * Holds a resumable suspend state for owner: each resume stores the incoming result, sets label's
 * sign bit, then re-enters owner.invoke with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendContinuation3(
    @JvmField val owner: SuspendTask,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.invoke(null, this)
    }
}
