/*
 * A collector that passes a value on to up only when the suspending predicate returns true.
 */
package app.util

class FilteringFlow<T>(@JvmField val up: FlowCollector2<T>, @JvmField val predicate: suspend (T) -> Boolean) :
    FlowCollector2<T> {
    override suspend fun emit(value: T) 
    {
        if (predicate(value)) {
            up.emit(value)
        }
    }
}
