package app.util

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

/** Each value of [source] as [transform] maps it; a new value cancels the mapping of the one before. */
@OptIn(ExperimentalCoroutinesApi::class)
class MapLatestFlow<T, R>(source: Flow2<T>, transform: suspend (T) -> R) : Flow2<R> by source.mapLatest(transform)
