/*
 * Emits items from the source's current content into a flow collector as a suspendable step that
 * resumes through a numeric label. On the first run it reads source.current(). A single
 * ItemEmission is emitted once. A ResultHolder2 that yields a node has its linked entries walked
 * from the one after the head back around to the head, and every ItemEmission found along the way
 * is emitted. Any other content finishes with Unit. Before each list emission that can suspend,
 * the collector, head and current entry are stored in fields so the walk can continue where it
 * stopped.
 */
package app.util

class FlowCollectContinuation(
    val source: OwnerRef,
    continuationKw: Continuation2<*>?
) : CoroutineBase(2, continuationKw), Function2<FlowCollector2<in ItemPayload>, Continuation2<in Unit>?, Any?> {

    /**
     * Resume point: 0 is the first run, 1 follows the single emit, and 2 is inside the list walk;
     * any other value is rejected.
     */
    var label = 0
    /**
     * Entry of the list walk that was being emitted when the step suspended; state 2 reads it
     * back.
     */
    var current: Any? = null
    /**
     * List head that ends the walk, saved so the loop's stop condition survives a suspension.
     */
    var target: Any? = null
    var collector: Any? = null

    /**
     * Builds a fresh instance with the same source and stores the collector on it, so each run
     * keeps its own walk state.
     */
    override fun create(
        flowCollectorKw: Any?,
        continuationKw: Continuation2<*>?
    ): Continuation2<Unit> = FlowCollectContinuation(source, continuationKw).also {
        it.collector = flowCollectorKw
    } as Continuation2<Unit>

    /**
     * Entry point: creates a new instance and starts it at label 0 with a Unit result.
     */
    override fun invoke(
        flowCollectorKw: FlowCollector2<in ItemPayload>,
        continuationKw: Continuation2<in Unit>?
    ): Any? = (create(flowCollectorKw, continuationKw) as FlowCollectContinuation).invokeSuspend(Unit)

    /**
     * Returns the suspended marker when emit suspends and Unit once all items are emitted;
     * throwOnFailure rethrows a failed resumed result before any work continues.
     */
    override fun invokeSuspend(resultKw: Any?): Any? {
        var savedNode: ContextRef
        val nodeKw: NodeListHead
        val collectorKw: FlowCollector2<in ItemPayload>
        var finalContextKw: ContextRef
        val suspendedKw = CoroutineIntrinsics.getSuspended()

        when (label) {
            0 -> {
                RunCatchingKt.throwOnFailure(resultKw)
                collectorKw = collector as FlowCollector2<in ItemPayload>
                val contentKw = source.current()

                if (contentKw !is ItemEmission) {
                    if (contentKw is ResultHolder2) {
                        val resolverKw = contentKw.asNode()
                        if (resolverKw != null) {
                            nodeKw = resolverKw as NodeListHead
                            // The walk starts at the entry after the head; if that entry is the
                            // head itself, the loop below emits nothing.
                            finalContextKw = nodeKw.nextRaw() as ContextRef
                        } else {
                            return Unit
                        }
                    } else {
                        return Unit
                    }
                } else {
                    val emittedValue = contentKw.value
                    // The label is set before emit is called, so a resume lands in state 1, which
                    // only checks the result.
                    label = 1
                    if (collectorKw.emit(emittedValue, this) === suspendedKw) {
                        return suspendedKw
                    }
                    return Unit
                }
            }
            1 -> {
                RunCatchingKt.throwOnFailure(resultKw)
                return Unit
            }
            2 -> {
                savedNode = current as ContextRef
                nodeKw = target as NodeListHead
                collectorKw = collector as FlowCollector2<in ItemPayload>
                RunCatchingKt.throwOnFailure(resultKw)
                // Steps past the entry that was already emitted before the suspension, so that no
                // item is emitted twice.
                finalContextKw = savedNode.nextContext()
            }
            else -> {
                // Unknown label: builds a message one character at a time from seedKey + index +
                // encoded value - offsetKey, then throws it.
                val seedKey = (ShiftSeedSource.seed() xor 0x745a).toShort()
                val offsetKey = (ShiftSeedSource.seed() xor 0x4269).toShort()

                val decodedChars = IntArray("".length)
                val charCursor = CharCursor("")
                var decodedIndex = 0

                while (charCursor.hasNext()) {
                    val srcCode = charCursor.nextChar()
                    val reader = CharDecoder.of(srcCode)
                    val encodedVal = reader.extractEncodedValue(srcCode)
                    val shiftedVal = seedKey + decodedIndex + encodedVal - offsetKey
                    val decodedVal = reader.decodeValue(shiftedVal)
                    decodedChars[decodedIndex] = decodedVal
                    decodedIndex++
                }

                val sharedString = String(decodedChars, 0, decodedIndex)
                throw IllegalStateException(sharedString)
            }
        }

        // Walks until it returns to the head; entries that are not ItemEmission are skipped
        // without emitting.
        while (!ArgChecks.areEqual(finalContextKw, nodeKw)) {
            if (finalContextKw is ItemEmission) {
                val dataObjKw = finalContextKw.value
                // All three fields are saved before emit, so a suspension can resume in state 2 at
                // this entry.
                collector = collectorKw
                target = nodeKw
                current = finalContextKw
                label = 2

                if (collectorKw.emit(dataObjKw, this) === suspendedKw) {
                    return suspendedKw
                }
            }
            finalContextKw = finalContextKw.nextContext()
        }
        return Unit
    }
}
