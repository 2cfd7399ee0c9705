/*
 * FlowCollector is this package's name for the kotlinx coroutines FlowCollector type.
 */
package app.util

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
