/*
 * Emits windows of chunkSize elements from source, each window starting step elements after the
 * previous one. When step is below chunkSize the windows overlap, so a ChunkBuffer holds them and
 * drops step elements from its front after each emit. Otherwise elements go into an ArrayList, and
 * the gap between windows is skipped. With reuseBuffer the same list object is emitted each time
 * instead of a copy, and emitPartial decides whether a short trailing window is emitted.
 */
package app.util

class ChunkedFlowCollector(
    @JvmField val chunkSize: Int,
    @JvmField val step: Int,
    @JvmField val source: Iterator<*>,
    @JvmField val reuseBuffer: Boolean,
    @JvmField val emitPartial: Boolean
) : suspend (FlowCollector<List<*>>) -> Unit {
override suspend fun invoke(collector: FlowCollector<List<*>>) {
        val initialCapacity = chunkSize.coerceAtMost(1024)
        if ((step - chunkSize) < 0) {
            // overlapping
            @Suppress("UNCHECKED_CAST")
            var buffer = ChunkBuffer<Any?>(initialCapacity) as ChunkBuffer<Any?>
            while (source.hasNext()) {
                buffer.add(source.next())
                if (buffer.isFull) {
                    // Getting here means the capacity, capped at 1024, filled before chunkSize
                    // elements arrived, so the buffer grows instead of emitting.
                    if (buffer.size >= chunkSize) {
                        val out: List<*> = if (reuseBuffer) buffer else ArrayList(buffer)
                        collector.emit(out)
                        buffer.dropFirst(step)
                    } else {
                        buffer = buffer.grow(chunkSize)
                    }
                }
            }
            if (emitPartial) {
                while (buffer.size > step) {
                    val out: List<*> = if (reuseBuffer) buffer else ArrayList(buffer)
                    collector.emit(out)
                    buffer.dropFirst(step)
                }
                if (!buffer.isEmpty()) {
                    collector.emit(buffer)
                }
            }
        } else {
            // non-overlapping (possibly with gaps)
            var skip = 0
            var current = ArrayList<Any?>(initialCapacity)
            while (source.hasNext()) {
                val element = source.next()
                if (skip > 0) {
                    skip--
                    continue
                }
                current.add(element)
                if (current.size == chunkSize) {
                    collector.emit(current)
                    if (reuseBuffer) current.clear() else current = ArrayList(chunkSize)
                    // This is how many elements to drop before the next window; with chunkSize 3
                    // and step 5, two are skipped.
                    skip = step - chunkSize
                }
            }
            if (current.isNotEmpty() && (emitPartial || current.size == chunkSize)) {
                collector.emit(current)
            }
        }
    }
}
