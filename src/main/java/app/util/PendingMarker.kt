package app.util

/** Marks a slot of a combined flow that has had no value yet (a value may itself be null). */
object PendingMarker {
    @JvmField
    val PENDING: Any = Sentinel.UNINITIALIZED
}
