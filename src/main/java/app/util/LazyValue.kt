package app.util

/**
 * A lazily initialized value interface
 */
interface LazyValue<T> {
    val value: T
    val isInitialized: Boolean
}
