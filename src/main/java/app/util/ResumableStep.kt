/*
 * On each resume it runs the suspending block with the given data and increments the shared
 * counter's index only when the block returns true.
 */
package app.util

class ResumableStep(
    private val block: (suspend (Any?) -> Boolean),
    private val counter: Counter2
) : JobState {
    override suspend fun resume(data: Any?) {
        if (block(data)) {
            counter.index++
        }
    }
}
