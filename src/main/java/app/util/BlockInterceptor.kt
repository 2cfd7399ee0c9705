/*
 * Forwards every emitted value, null included, straight to the wrapped suspend block.
 */
package app.util

class BlockInterceptor(val block: SuspendBlock) : ValueCollector {
    override suspend fun emit(obj: Any?) {
        this.block.invoke(obj)
    }
}
