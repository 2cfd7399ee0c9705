package app.util

/** A flow of values of any type. */
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>
