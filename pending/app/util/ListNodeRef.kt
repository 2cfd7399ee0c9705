/*
 * Holds a descriptor tied to one owner ContextRef that records, at most once each, the affected
 * node and its original successor, and supplies the callbacks used while a list operation is
 * prepared and finished. The two volatile fields are only ever set through the companion's field
 * updaters by a null-to-value compare-and-set in initialize, so later calls cannot overwrite them.
 * findNextAlive reads the owner's next link and helps any PendingOperation found there to complete
 * before reading the link again. The overridden getters cast the raw fields back to ContextRef for
 * callers.
 */
package app.util

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class ListNodeRef<T>(@JvmField val owner: ContextRef) : NodeDescriptor() {

    /**
     * Raw storage for the affected node; typed as Any? so the field updater can target it, and
     * read back as ContextRef through affectedNode.
     */
    @JvmField
    @Volatile
    var _affectedNode: Any? = null

    /**
     * Raw storage for the successor seen when the operation was prepared; filled in the same way
     * as _affectedNode.
     */
    @JvmField
    @Volatile
    var _originalNext: Any? = null
    final override val affectedNode: ContextRef?
        get() = _affectedNode as ContextRef?
    final override val originalNext: ContextRef?
        get() = _originalNext as ContextRef?

    fun requireAffectedNode(): T {
        @Suppress("UNCHECKED_CAST")
        return affectedNode!! as T
    }

    /**
     * Only the owner node yields a result token; any other node gets null.
     */
    override fun decide(node: ContextRef): Any? {
        if (node !== owner) return null
        return PendingResult.token()
    }

    /**
     * Each compare-and-set expects null, so a second initialize with different values leaves the
     * first values in place.
     */
    override fun initialize(op: PrepareStep<*>) {
        affectedNodeUpdater.compareAndSet(this, null, op.affected)
        originalNextUpdater.compareAndSet(this, null, op.next)
    }

    /**
     * Completes the wrapped value only when the successor is a Boxed entry and reports true; any
     * other successor gives false with no side effect.
     */
    final override fun onPrepare(node: ContextRef, next: Any?): Boolean {
        if (next !is Boxed) return false
        val enqueued = next.value
        enqueued.complete()
        return true
    }

    final override fun resolveNext(node: ContextRef, next: ContextRef): Any? {
        return ContextRef.requireNext(next)
    }

    /**
     * The result of the backward search is discarded; only its effect on the list is used here.
     */
    final override fun finishRemove(node: ContextRef, next: ContextRef) {
        ContextRef.findPreviousAlive(next, null)
    }

    final override fun findNextAlive(op: PendingOperation): ContextRef? {
        // Loops until the owner's next link holds a plain node, or until the given operation may
        // be cancelled instead of helped.
        while (true) {
            val node = owner._next
            // A non-operation link, including null, is the answer and is returned as is.
            if (node !is PendingOperation) return node as ContextRef?
            if (op.isRemoveCancellable(node)) break
            // Another operation blocks the link: perform it on the owner's behalf, then re-read
            // the link.
            node.perform(owner)
        }
        return null
    }

    companion object {
        @JvmField
        val affectedNodeUpdater: AtomicReferenceFieldUpdater<ListNodeRef<*>, Any>

        @JvmField
        val originalNextUpdater: AtomicReferenceFieldUpdater<ListNodeRef<*>, Any>

        /**
         * Each updater binds to a reference field of ListNodeRef named by the decoded string;
         * newUpdater throws at class load if no volatile field of that name exists, so the names
         * must stay in step with the two fields above.
         */
        init {
            val key1Main = (KeyProviderE.seed() xor 0x71a1).toShort()
            val key2Temp = (KeyProviderE.seed() xor 0x892).toShort()
            val decodedArray = IntArray("".length)
            val iterator = CharCursor("")
            var decodeIndex = 0
            while (iterator.hasNext()) {
                val char = iterator.nextChar()
                val kind = Utf8Category.kindOf(char)
                // Each character is shifted by a key that grows with its index, using the encoding
                // that Utf8Category assigns to that character's kind.
                decodedArray[decodeIndex] = kind.decodeValue(kind.encodeValue(char) - (key1Main + decodeIndex) + key2Temp)
                decodeIndex++
            }
            affectedNodeUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNodeRef::class.java, Any::class.java, String(decodedArray, 0, decodeIndex))
            originalNextUpdater = AtomicReferenceFieldUpdater.newUpdater(ListNodeRef::class.java, Any::class.java, LegacyUtils.decodeStringShift("", (KeyProviderE.seed() xor 0x4c27).toShort()))
        }

        @JvmStatic
        fun noOp() {
        }
    }
}
