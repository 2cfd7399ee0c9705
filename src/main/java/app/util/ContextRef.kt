package app.util

/** A node of a linked list of context entries (Kotlin's linked-list node): a lone node links to itself. */
open class ContextRef {
    @JvmField
    @Volatile
    var _next: Any? = this

    fun nextRaw(): Any? = _next

    val next: ContextRef
        get() = _next as ContextRef
}
