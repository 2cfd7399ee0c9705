/*
 * Suspend lambda that reports whether its Receiver argument differs from Receiver.NONE. invoke
 * builds a fresh instance through create, which stores the argument in p0, then runs invokeSuspend
 * at label 0, and that returns the boxed answer at once.
 */
package app.util

class SuspendBooleanLambda(completion: Continuation2<in SuspendBooleanLambda>?) : SuspendBlock(2, completion), Lambda2<Receiver, Continuation2<in Boolean>, Any?> {

    /**
     * Only state 0 is valid; any other label counts as an illegal resume and throws.
     */
    var label = 0
    var p0: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        SuspendMarker.get()
        return when (label) {
            0 -> {
                // A failed incoming result is rethrown before p0 is read.
                ResultSupport.throwOnFailure(result)
                Boxing.boxBoolean(p0 as Receiver != Receiver.NONE)
            }
            else -> {
                val m = (SeedProvider.seedValue() xor 0xffffb72e.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointIterator("")
                var i = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    codes[i] = mapper.encode(mapper.decode(codePoint) - (m + m + m + i))
                    i++
                }
                throw IllegalStateException(String(codes, 0, i))
            }
        }
    }

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<UnitValue> {
        return SuspendBooleanLambda(completion as Continuation2<in SuspendBooleanLambda>).apply {
            // Each call gets its own instance, so p0 is never shared between invocations.
            p0 = value
        } as Continuation2<UnitValue>
    }

    override fun invoke(p1: Receiver, p2: Continuation2<in Boolean>): Any? {
        return (create(p1, p2) as SuspendBooleanLambda).invokeSuspend(UnitValue)
    }

}
