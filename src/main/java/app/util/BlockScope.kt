package app.util

/** The collector a flow's start block runs in: the safe collector of the collecting coroutine. */
typealias BlockScope<T> = SafeCollector<T>
