/*
 * FlowCollector2 is another name for the same kotlinx coroutines FlowCollector type.
 */
package app.util

typealias FlowCollector2<T> = kotlinx.coroutines.flow.FlowCollector<T>
