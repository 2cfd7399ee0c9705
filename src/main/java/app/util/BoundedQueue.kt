package app.util

import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.loop
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Lock-free ring buffer queue for several producers and one or several consumers.
 * A frozen queue is copied into one of twice the capacity, see [next].
 */
class BoundedQueue<E>(
        private val capacity: Int,
        private val singleConsumer: Boolean
) {
    private val mask = capacity - 1

    private val _next = atomic<Any?>(null)
    private val _state = atomic(0L)
    private val array = AtomicReferenceArray<Any?>(capacity)

    init {
        val message = DualKeyDecoder.decode("", (MaskSeed.value() xor 0xfffff697.toInt()).toShort(),
                (MaskSeed.value() xor 0xffffada5.toInt()).toShort())
        check(mask <= INDEX_MASK_INT) { message }
        check(capacity and mask == 0) { message }
    }

    val isEmpty: Boolean
        get() {
            val state = _state.value
            return (state and HEAD_MASK shr HEAD_SHIFT).toInt() == (state and TAIL_MASK shr TAIL_SHIFT).toInt()
        }

    val size: Int
        get() {
            val state = _state.value
            return ((state and TAIL_MASK shr TAIL_SHIFT).toInt() - (state and HEAD_MASK shr HEAD_SHIFT).toInt()) and INDEX_MASK_INT
        }

    // result is ADD_SUCCESS | ADD_FROZEN | ADD_CLOSED
    fun offer(element: E): Int {
        // Central retry loop
        restart@while (true) {
            val state = this._state.value
            if (state and (FROZEN_MASK or CLOSED_MASK) != 0L) return state.addFailReason() // frozen or closed
            val stateHead = (state and HEAD_MASK shr HEAD_SHIFT).toInt()
            val stateTail = (state and TAIL_MASK shr TAIL_SHIFT).toInt()
            if ((stateTail + 2) and mask == stateHead and mask) return ADD_FROZEN // queue is full
            // Tail slot still holds an element that was not taken out yet?
            if (!singleConsumer && array[stateTail and mask] != null) {
                val size = (stateTail - stateHead) and INDEX_MASK_INT
                // large queues that are at most half full spin, all others give up
                if (capacity >= GROW_THRESHOLD && size <= capacity shr 1) {
                    continue@restart
                }
                return ADD_FROZEN
            }
            val newTail = (stateTail + 1) and INDEX_MASK_INT
            // Try to update tail
            if (this._state.compareAndSet(state, state.updateTail(newTail))) {
                // Successfully updated tail, now we must store the element
                array[stateTail and mask] = element
                // If the queue got frozen meanwhile, the element must also reach the copies
                var curQueue: BoundedQueue<E> = this
                while (curQueue._state.value and FROZEN_MASK != 0L) {
                    curQueue = curQueue.next().tryFillSlot(stateTail, element) ?: break
                }
                return ADD_SUCCESS
            }
        }
    }

    // result is the queue whose slot was filled, or null
    private fun tryFillSlot(tail: Int, element: E): BoundedQueue<E>? {
        val actualValue = array[tail and mask]
        if (actualValue is IndexHolder && actualValue.index == tail) {
            array[tail and mask] = element
            return this
        }
        return null
    }

    // result is E | CLOSED | null
    fun poll(): Any? {
        // Central retry loop
        restart@while (true) {
            val state = this._state.value
            if (state and FROZEN_MASK != 0L) return CLOSED // frozen
            val stateHead = (state and HEAD_MASK shr HEAD_SHIFT).toInt()
            if ((state and TAIL_MASK shr TAIL_SHIFT).toInt() and mask == stateHead and mask) return null // empty
            val head = array[stateHead and mask]
            if (head == null) {
                if (singleConsumer) return null
                continue@restart // spin wait for the producer to store the element
            }
            if (head is IndexHolder) return null
            val newHead = (stateHead + 1) and INDEX_MASK_INT
            if (this._state.compareAndSet(state, updateHead(state, newHead))) {
                array[stateHead and mask] = null
                return head
            }
            if (singleConsumer) {
                // The single consumer finishes moving the head on this queue and on its copies
                var curQueue: BoundedQueue<E>? = this
                do {
                    curQueue = curQueue!!.pollSlow(stateHead, newHead)
                } while (curQueue != null)
                return head
            }
        }
    }

    // result is the copy to continue on, or null when done
    private fun pollSlow(oldHead: Int, newHead: Int): BoundedQueue<E>? {
        while (true) {
            val state = this._state.value
            val stateHead = (state and HEAD_MASK shr HEAD_SHIFT).toInt()
            if (DebugMode.isEnabled() && stateHead != oldHead) throw AssertionError()
            if (state and FROZEN_MASK != 0L) return next() // frozen -- try next
            if (this._state.compareAndSet(state, updateHead(state, newHead))) {
                array[stateHead and mask] = null
                return null
            }
        }
    }

    fun next(): BoundedQueue<E> = getOrCreateNext(freeze())

    private fun getOrCreateNext(state: Long): BoundedQueue<E> {
        while (true) {
            _next.value?.let { return it as BoundedQueue<E> }
            _next.compareAndSet(null, allocateNext(state))
        }
    }

    private fun allocateNext(state: Long): BoundedQueue<E> {
        val newQueue = BoundedQueue<E>(capacity * 2, singleConsumer)
        var index = (state and HEAD_MASK shr HEAD_SHIFT).toInt()
        while (index and mask != (state and TAIL_MASK shr TAIL_SHIFT).toInt() and mask) {
            var el = array[index and mask]
            if (el == null) { // element was taken out already
                // Keep the index so that a late producer can still fill the slot
                el = IndexHolder(index)
            }
            newQueue.array[newQueue.mask and index] = el
            index++
        }
        newQueue._state.value = state wo FROZEN_MASK // same head and tail, without the frozen bit
        return newQueue
    }

    /**
     * Maps the elements currently in the queue, skipping empty slots and index holders.
     */
    fun <R> map(transform: UnaryFunction<in E, out R>): List<R> {
        val result = ArrayList<R>(capacity)
        val state = _state.value
        var index = (state and HEAD_MASK shr HEAD_SHIFT).toInt()
        val curBufferTail = (state and TAIL_MASK shr TAIL_SHIFT).toInt()
        while (index and mask != curBufferTail and mask) {
            val el = array[index and mask]
            if (el != null && el !is IndexHolder) { // skip null and index holders
                result.add(transform.invoke(el as E))
            }
            index++
        }
        return result
    }

    val isClosed: Boolean
        get() = _state.value and CLOSED_MASK != 0L

    fun close(): Boolean { // returns true when close was sealed
        _state.loop { state ->
            if (state and CLOSED_MASK != 0L) return true // were already closed
            if (state and FROZEN_MASK != 0L) return false // frozen -- cannot close
            if (this._state.compareAndSet(state, state or CLOSED_MASK)) return true // closed
        }
    }

    private fun freeze(): Long {
        _state.loop { state ->
            if (state and FROZEN_MASK != 0L) return state // already frozen -- good
            if (this._state.compareAndSet(state, state or FROZEN_MASK)) return state or FROZEN_MASK // frozen
        }
    }

    companion object {
        const val MIN_CAPACITY_LOG = 8

        const val CAPACITY_BITS = 30

        const val INDEX_MASK_INT = 1073741823

        // head index lives in the lowest 30 bits
        const val HEAD_SHIFT = 0
        const val HEAD_MASK = 1073741823L

        // tail index lives in the next 30 bits
        const val TAIL_SHIFT = 30
        const val TAIL_MASK = 1152921503533105152L

        const val FROZEN_SHIFT = 60
        const val FROZEN_MASK = (1L shl 60)

        const val CLOSED_SHIFT = 61
        const val CLOSED_MASK = (1L shl 61)

        const val GROW_THRESHOLD = 1024

        const val ADD_SUCCESS = 0
        const val ADD_FROZEN = 1
        const val ADD_CLOSED = 2

        @JvmField
        val CLOSED = run {
            val key = (BaseSeed.value() xor 0xffffa126.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val shifter = GlyphShifter.of(codePoint)
                codes[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (key + index))
                index++
            }
            SymbolToken(String(codes, 0, index))
        }

        fun Long.addFailReason(): Int = if (this and CLOSED_MASK != 0L) ADD_CLOSED else ADD_FROZEN

        fun Long.updateTail(newTail: Int): Long =
                (this wo TAIL_MASK) or (newTail.toLong() shl TAIL_SHIFT)

        fun updateHead(old: Long, newHead: Int): Long =
                (old wo HEAD_MASK) or (newHead.toLong() shl HEAD_SHIFT)

        // clears the given bits
        infix fun Long.wo(other: Long): Long = this and other.inv()
    }
}
