package app.util

/** Collects while [predicate] accepts the values; the first value refused aborts the collection. */
class PredicateCollector<T>(private val predicate: suspend (T) -> Boolean) : FlowCollector2<T> {
    override suspend fun emit(value: T) {
        if (!predicate(value)) throw CollectionAbortedException(this)
    }
}
