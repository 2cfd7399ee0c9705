/*
 * Combines several flows. One collector coroutine per flow tags each value with its flow index and
 * sends it into a shared channel. The caller keeps the latest value per index, and once every flow
 * has produced a value it calls the emitter with a snapshot after each drained batch. The last
 * worker to finish closes the channel, which ends the loop.
 */
package app.util

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

suspend fun <T, R : Any> CoroutineScope.parallelMapContinuation(
    tasks: Array<Flow<T>>,
    resultsProvider: () -> Array<Any?>?,
    emitter: suspend (FlowCollector<R>, Array<Any?>) -> Unit,
    target: FlowCollector<R>
) {
    val taskCount = tasks.size

    if (taskCount == 0) return

    val latestValues = arrayOfNulls<Any?>(taskCount)
    latestValues.fill(PendingMarker.PENDING)

    val resultChannel = ResultChannelFactory.create<T>(taskCount)

    val workersRemaining = AtomicInteger(taskCount)

    suspend fun subscribeWorker(tasks: Array<Flow<T>>, index: Int) =
        launch {
            try {
                tasks[index].collect { resultChannel.send(IndexedValue(index, it)) }
            } finally {
                if (workersRemaining.decrementAndGet() == 0)
                    resultChannel.close()
            }
        }

    for (i in 0 ..< taskCount)
        subscribeWorker(tasks, i)

    val seenStamps = ByteArray(taskCount)
    var pendingCount = taskCount
    var currentGeneration: Byte = 1

    // Each round drains the values already queued; a second value for the same
    // index within one generation ends the round early.
    while (true) {
        // A closed channel yields null here, which ends the function.
        var item: IndexedValue<T>? = resultChannel.receiveSuspend().getOrNull() ?: return

        do {
            item!!

            val index = item.index
            val previousValue = latestValues[index]
            latestValues[index] = item.value

            if (previousValue === PendingMarker.PENDING)
                pendingCount--

            if (seenStamps[index] == currentGeneration)
                // The repeated value is stored before the break: with two flows and queued
                // (0,a),(1,b),(0,c), c overwrites a and the round emits [c,b].
                break

            seenStamps[index] = currentGeneration
            item = resultChannel.tryReceive().getOrNull()
        } while (item != null)

        if (pendingCount == 0) {
            val resultArray = resultsProvider()

            // Without a provided array, the emitter receives latestValues itself, and later rounds
            // keep overwriting it.
            if (resultArray == null)
                emitter(target, latestValues)
            else {
                latestValues.copyInto(resultArray)
                emitter(target, resultArray)
            }
        }

        currentGeneration++
    }
}
