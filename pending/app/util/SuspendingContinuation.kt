/*
 * Continuation that saves a label, a result and two slots, and re-enters SuspendRunner.runSuspend
 * with itself whenever it is resumed.
 */
package app.util

class SuspendingContinuation(completion: Continuation2<Any?>?) : ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null
    @JvmField var savedThis: Any? = null
    @JvmField var savedArg: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORs the sign bit into label before handing control back to runSuspend.
        this.label = this.label or Int.MIN_VALUE
        return SuspendRunner.runSuspend(null, null, this)
    }
}
