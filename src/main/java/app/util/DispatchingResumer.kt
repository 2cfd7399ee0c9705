/*
 * Sends each emitted value into the dispatcher's flow iterator, and replaces null with the
 * surrogate marker.
 */
package app.util

class DispatchingResumer(private val dispatcher: ObservableSequence<Any?>) : ValueCollector {
    override suspend fun emit(obj: Any?) {
        this.dispatcher.toFlowIterator().send(obj ?: NullSurrogate.INSTANCE)
    }
}
