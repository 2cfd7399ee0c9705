/*
 * Holds the resumed result and saved state for a suspend call and re-enters BuildSeedSource.run
 * with itself when resumed.
 */
package app.util

class ResultContinuation<T>(
    continuationKw: Continuation2<*>?
) : ContinuationImpl(continuationKw as Continuation2<Any?>?) {

    var result: Any? = null
    var label = 0
    var savedState: Any? = null

    override fun invokeSuspend(resultKw: Any?): Any? {
        this.result = resultKw
        // The sign bit of the label is set before run is called again.
        this.label = this.label or Int.MIN_VALUE
        return BuildSeedSource.run(null, null, this)
    }
}
