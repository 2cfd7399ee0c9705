package app.util

/** A flow of states that always has a current [value][kotlinx.coroutines.flow.StateFlow.value]. */
typealias ResultChannel<T> = kotlinx.coroutines.flow.StateFlow<T>
