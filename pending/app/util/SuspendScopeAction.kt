/*
 * Suspend lambda that waits for flow to complete through StateEmitter.awaitCompletion. State 0
 * starts the wait and suspends if needed, state 1 handles the later resume, and any other label
 * throws IllegalStateException.
 */
package app.util

class SuspendScopeAction(val flow: FlowSource, completion: Continuation2<*>?) : SuspendBlock(2, completion), Lambda2<CoroutineScopeHolder, Continuation2<in UnitValue>, Any?> {

    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.get()
        return when (label) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                val target = flow
                val continuation = this as Continuation2<Any?>
                
                // label is set to 1 before the call, so a suspended wait resumes in the branch
                // that only checks for failure and returns UnitValue.
                label = 1
                // The suspension marker is passed up unchanged; any other result means the wait
                // finished at once, and the lambda completes here.
                if (StateEmitter.awaitCompletion(target, continuation) === suspended) {
                    return suspended
                }
                UnitValue
            }
            1 -> {
                ResultSupport.throwOnFailure(result)
                UnitValue
            }
            else -> {
                val c = (SeedGenerator.getSeed() xor 0xfffffb2a.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointIterator("")
                var i = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    codes[i] = mapper.encode(mapper.decode(codePoint) - (c + i))
                    i++
                }
                throw IllegalStateException(String(codes, 0, i))
            }
        }
    }

    override fun create(p1: Any?, p2: Continuation2<*>): Continuation2<UnitValue> {

        // The scope argument p1 is ignored, and each new instance reuses the same flow.
        return SuspendScopeAction(flow, p2) as Continuation2<UnitValue>
    }

    override fun invoke(p1: CoroutineScopeHolder, p2: Continuation2<in UnitValue>): Any? {
        return (create(p1, p2) as SuspendScopeAction).invokeSuspend(UnitValue)
    }

}
