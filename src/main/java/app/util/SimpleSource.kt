/*
 * Computes a value once on first read with double-checked locking: a volatile field holds a marker
 * until the initializer has run, later reads return the stored value without locking, and the
 * first reader inside the lock runs the initializer and drops it.
 */
package app.util

/** A value computed by [initializer] on first read, under a lock (this one, or [lock]). */
class SimpleSource<T>(initializer: () -> T, lock: Any? = null) : LazyValue<T>, java.io.Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var stored: Any? = UninitializedValue.INSTANCE
    /**
     * With no lock given the instance itself is the monitor.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val first = stored
            if (first !== UninitializedValue.INSTANCE) {
                @Suppress("UNCHECKED_CAST")
                return first as T
            }
            return synchronized(lock) {
                // Read again under the lock because another thread may have stored the value
                // between the first check and taking the lock.
                val current = stored
                if (current !== UninitializedValue.INSTANCE) {
                    @Suppress("UNCHECKED_CAST")
                    current as T
                } else {
                    // If the initializer throws, stored keeps the marker and initializer is kept,
                    // so the next read tries again.
                    val computed = initializer!!()
                    stored = computed
                    initializer = null
                    computed
                }
            }
        }

    override val isInitialized: Boolean
        get() = stored !== UninitializedValue.INSTANCE

    override fun toString(): String = if (isInitialized) value.toString() else super.toString()
}
