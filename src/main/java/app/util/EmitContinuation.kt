/*
 * Continuation for a suspended emit on a SafeCollector. It keeps spilled locals, the resume result
 * and the state label across suspension.
 */
package app.util

class EmitContinuation(@JvmField val collector: SafeCollector<Any?>, completion: Continuation2<Any?>?) :
    ContinuationImpl(completion) {

    @JvmField
    var spilledFirst: Any? = null
    @JvmField
    var spilledSecond: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit follows the Kotlin coroutine convention: when emit re-enters, it
        // sees a resumption rather than a fresh call.
        this.label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
