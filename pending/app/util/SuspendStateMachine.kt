/*
 * Holds the resume state for JobRestarter.emit. On resume it stores the incoming result, sets the
 * sign bit of label, and calls emit again with itself as the continuation.
 */
package app.util

import app.util.yTl
import kotlin.coroutines.Continuation

class SuspendStateMachine(
    val owner: JobRestarter,
    completion: Continuation<Unit>?,
) : yTl(completion) {
    var label: Int = 0
    var result: Any? = null
    var pending: Any? = null
    var pendingOwner: Any? = null
    var pendingArg: Any? = null
    override fun invokeSuspend(o: Any?): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return owner.emit(null, this@SuspendStateMachine)
    }
}
