package app.util

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Collects the upstream of `stateIn` (in [scope], the sharing coroutine): the first value creates the state, kept
 * in [holder], and completes [result] with its read-only view; each later value replaces the state's value.
 */
class ResultCollector(
    private val holder: ValueBox2<Any>,
    @JvmField val scope: TaskScope,
    private val result: SharedResult
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val state = holder.value as MutableStateFlow<Any?>?
        if (state != null) {
            state.value = value
        } else {
            val created = MutableStateFlow(value)
            holder.value = created
            result.complete(created.asStateFlow())
        }
    }
}
