@file:JvmName("ThreadLocalElements")

package app.util

import kotlin.coroutines.CoroutineContext as Context
import kotlin.coroutines.EmptyCoroutineContext

/** A context element that sets a thread local while its coroutine runs. */
typealias ThreadLocalElement<T> = kotlinx.coroutines.ThreadContextElement<T>

/** The key of the element that sets [threadLocal]: one key per thread local. */
data class ThreadLocalContextKey(private val threadLocal: ThreadLocal<*>) : Context.Key<ThreadLocalValueElement<*>>

/** Sets [threadLocal] to [value] while its coroutine runs on a thread, and gives the thread its old value back after. */
class ThreadLocalValueElement<T>(
    private val value: T,
    private val threadLocal: ThreadLocal<T>
) : ThreadLocalElement<T> {
    override val key: Context.Key<*> = ThreadLocalContextKey(threadLocal)

    override fun updateThreadContext(context: Context): T {
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    override fun restoreThreadContext(context: Context, oldState: T) {
        threadLocal.set(oldState)
    }

    override fun minusKey(key: Context.Key<*>): Context =
        if (this.key == key) EmptyCoroutineContext else this

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : Context.Element> get(key: Context.Key<E>): E? =
        if (this.key == key) this as E else null

    override fun toString(): String = value.toString() + threadLocal
}
