package app.util

/**
 * Adapts [transform] to take a [Result]: a failure is rethrown, a success passes its value to [transform].
 */
fun <T, R> mapSuccess(transform: suspend (T) -> R): suspend (Result<T>) -> R = { result ->
    val exception = result.exceptionOrNull()
    if (exception != null) {
        throw exception
    }
    @Suppress("UNCHECKED_CAST")
    transform(result.getOrNull() as T)
}
