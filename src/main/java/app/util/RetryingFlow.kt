package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * RetryingFlow - Flow that collects [upstream] again after a failure for as long as
 * [shouldRetry] approves the failure and the number of attempts made so far
 */
class RetryingFlow<T>(
    @JvmField val upstream: Flow<T>,
    @JvmField val shouldRetry: suspend FlowCollector<T>.(Throwable, Long) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var attempt = 0L

        do {
            var retry = false

            // Collects upstream into the collector and hands back the failure instead of throwing it
            val throwable = collectCatching(upstream, collector)
            if (throwable != null) {
                // Conditional retry logic - check if we should retry based on predicate
                if (shouldRetry(collector, throwable, attempt)) {
                    attempt++
                    retry = true
                } else {
                    throw throwable
                }
            }
        } while (retry)
    }
}
