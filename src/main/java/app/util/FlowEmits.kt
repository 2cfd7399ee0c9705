@file:JvmName("FlowEmits")

package app.util

/** Emits [value] to this collector. */
suspend fun <T> FlowCollector2<in T>.safeEmit(value: T) = emit(value)
