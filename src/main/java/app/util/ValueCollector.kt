package app.util

/** A flow collector of any values, under the name its callers use. */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
