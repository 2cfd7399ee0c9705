/*
 * Serves as the sentinel of a circular linked chain of ContextRef nodes, so every walk starts at
 * head and stops on reaching this node again. It can visit the nodes of one type and relink the
 * chain in the opposite order. It reports itself as never removed and with no previous node, and
 * its unlinked failure always throws.
 */
package app.util

internal open class LinkedNode2 : ContextRef() {

    val isSentinel: Boolean
        get() = head === this

    /**
     * Visits nodes in head order and skips those not of type T; next is read after action runs, so
     * action must not unlink the current node.
     */
    inline fun <reified T : ContextRef> forEachNode(action: (T) -> Unit) {
        var node: ContextRef = head as ContextRef
        while (node != this) {
            if (node is T) {
                action(node)
            }
            node = node.next
        }
    }

    /**
     * Builds the message character by character and throws it through error, so the Nothing return
     * means callers never continue.
     */
    final override fun failIfUnlinked(): Nothing {
        val key = (QMr.lr() xor 0xffffd967.toInt()).toShort().toInt()
        val offset = (QMr.lr() xor 0xffff94d1.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val reader = Vx("")
        var index = 0
        while (reader.FKw()) {
            val code = reader.lKw()
            val glyph = xr.lr(code)
            codes[index] = glyph.kfF(key + index + glyph.dfF(code) + offset)
            index++
        }
        error(String(codes, 0, index))
    }

    /**
     * Walks once from head and relinks each node with its old predecessor and successor; the
     * sentinel is relinked last, with the old last node and the old head.
     */
    fun reverseLinks() {
        var previous: ContextRef = this
        var current: ContextRef = head as ContextRef
        while (current != this) {
            // The successor is saved before link runs, since link changes next and the walk would
            // otherwise lose its place.
            val following = current.next
            current.link(previous, following)
            previous = current
            current = following
        }
        link(previous, head as ContextRef)
    }

    override val removed: Boolean get() = false
    override val prevNode: ContextRef? get() = null
}
