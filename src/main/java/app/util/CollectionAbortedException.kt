package app.util

import java.util.concurrent.CancellationException

/** Stops a collection from inside its collector; [owner] is the collector that threw it. */
class CollectionAbortedException(@JvmField val owner: Any) : CancellationException() {
    /** Ends the abort if [collector] threw it; an abort of another collection goes on up. */
    fun reclaimAndThrow(collector: Any) {
        if (owner !== collector) throw this
    }

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
