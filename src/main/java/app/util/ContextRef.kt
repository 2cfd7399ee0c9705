package app.util

/** A node of a linked list of context entries (Kotlin's linked-list node): a lone node links to itself. */
open class ContextRef {
    @JvmField
    @Volatile
    var _next: Any? = this

    fun nextRaw(): Any? = _next

    val next: ContextRef
        get() = _next as ContextRef

    /** The node before this one; a lone node is its own. */
    @JvmField
    @Volatile
    var _prev: Any? = this

    /** On a list's head node: its first entry (the head itself when the list is empty). */
    val head: Any?
        get() = _next

    open val prevNode: ContextRef?
        get() = _prev as ContextRef?

    /** No in-tree step unlinks a node, so a node stays in its list. */
    open val removed: Boolean
        get() = false

    /** Sets this node's next and previous nodes (a list's head reverses its entries this way). */
    fun link(next: ContextRef, prev: ContextRef) {
        _next = next
        _prev = prev
    }

    open fun failIfUnlinked(): Nothing = throw IllegalStateException(javaClass.name)
}
