package app.util

/** A value computed by [initializer] on first read; racing threads may each compute it, the first one stored wins. */
class EagerSource<T>(initializer: () -> T) : LazyValue<T>, java.io.Serializable {
    @Volatile
    private var initializer: (() -> T)? = initializer
    private val stored = java.util.concurrent.atomic.AtomicReference<Any?>(UninitializedValue.INSTANCE)

    override val value: T
        get() {
            val first = stored.get()
            if (first === UninitializedValue.INSTANCE) {
                val compute = initializer
                if (compute != null && stored.compareAndSet(UninitializedValue.INSTANCE, compute())) initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return stored.get() as T
        }

    override val isInitialized: Boolean
        get() = stored.get() !== UninitializedValue.INSTANCE

    override fun toString(): String = if (isInitialized) value.toString() else super.toString()
}
