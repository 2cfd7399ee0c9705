/*
 * Builds a LazyValue from a ChainState initializer. create picks the implementation by SourceMode,
 * while fromSupplier and fromValue always use SimpleSource, and fromValue also passes an initial
 * value.
 */
package app.util

object FlowFactory {
    @JvmStatic
    fun <T> create(mode: SourceMode, initializer: ChainState<T>): LazyValue<T> {
        return when (mode) {
            SourceMode.LAZY -> SimpleSource(initializer) as LazyValue<T>
            SourceMode.EAGER -> EagerSource(initializer) as LazyValue<T>
            SourceMode.SAFE -> SafeLazy(initializer) as LazyValue<T>
        }
    }

    @JvmStatic
    fun <T> fromSupplier(initializer: ChainState<T>): LazyValue<T> {
        return SimpleSource(initializer) as LazyValue<T>
    }

    @JvmStatic
    fun <T> fromValue(value: Any?, initializer: ChainState<T>): LazyValue<T> {
        return SimpleSource(initializer, value) as LazyValue<T>
    }
}
