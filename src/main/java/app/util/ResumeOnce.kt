/*
 * Accepts one emitted value into the shared box, which must start as the surrogate. An emit that
 * finds the box filled resets it to the surrogate and throws AlreadyResumedException.
 */
package app.util

class ResumeOnce(private val state: ValueBox2<Any?>) : ValueCollector {
    override suspend fun emit(obj: Any?) {
        var acquired = state.value === NullSurrogate.INSTANCE
        state.value = if (acquired) obj else NullSurrogate.INSTANCE
        if (!acquired) {
            throw AlreadyResumedException(this)
        }
    }
}
