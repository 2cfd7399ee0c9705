package app.util

/**
 * Delegates to [FlowCollector3.scan] with the given [initial] value and [operation].
 */
inline fun <T, R> scanWithInitial(
    source: Flow2<T>,
    initial: R,
    noinline operation: suspend (acc: R, value: T) -> R
): Flow2<R> = FlowCollector3.scan(source, initial, operation)

/**
 * Wraps [source] in a [FilterFlow] using [predicate].
 */
inline fun <T> filter(
    source: Flow2<T>,
    noinline predicate: suspend (T) -> Boolean
): Flow2<T> = FilterFlow(source, predicate)

/**
 * Wraps [source] in a [FilterNotFlow] using [predicate].
 */
inline fun <T> filterNot(
    source: Flow2<T>,
    noinline predicate: suspend (T) -> Boolean
): Flow2<T> = FilterNotFlow(source, predicate)

/**
 * Wraps [source] in a [FlowRelay] typed as [R].
 */
inline fun <reified R> ignoreElements(source: Flow2<*>): Flow2<R> {
    @Suppress("UNCHECKED_CAST")
    return FlowRelay(source) as Flow2<R>
}

/**
 * Wraps [source] in a [CancellableFlow].
 */
inline fun <T> cancellable(source: Flow2<T>): Flow2<T> = CancellableFlow(source)

/**
 * Wraps [source] in a [FlowWrapper2] applying [transform].
 */
inline fun <T, R> map(
    source: Flow2<T>,
    noinline transform: suspend (value: T) -> R
): Flow2<R> = FlowWrapper2(source, transform)

/**
 * Wraps [source] in a [MapLatestFlow] applying [transform].
 */
inline fun <T, R> mapLatest(
    source: Flow2<T>,
    noinline transform: suspend (value: T) -> R
): Flow2<R> = MapLatestFlow(source, transform)

/**
 * Wraps [source] in a [FlowWrapper3] that pairs each value with its index.
 */
inline fun <T> withIndex(source: Flow2<T>): Flow2<IndexedValue2<T>> = FlowWrapper3(source)

/**
 * Wraps [source] in an [OnEachFlow] running [action].
 */
inline fun <T> onEach(
    source: Flow2<T>,
    noinline action: suspend (T) -> Unit
): Flow2<T> = OnEachFlow(source, action)

/**
 * Wraps [source] in a [FoldFlow] seeded with [initial].
 */
inline fun <T, R> fold(
    source: Flow2<T>,
    initial: R,
    noinline operation: suspend (acc: R, value: T) -> R
): Flow2<R> = FoldFlow(initial, source, operation)

/**
 * Wraps [source] in a [ReduceFlow] using [operation].
 */
inline fun <T> reduce(
    source: Flow2<T>,
    noinline operation: suspend (acc: T, value: T) -> T
): Flow2<T> = ReduceFlow(source, operation)
