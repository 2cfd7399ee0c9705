/*
 * Runs one step of a suspendable block that collects a flow. On first entry it builds a block from
 * producer for the received value and passes it, with scope, to FlowCollector3.collectFlow,
 * suspending if that call suspends. On re-entry it finishes and returns Zvw.lr. create and invoke
 * build a fresh instance for each call, so the label state is never shared between runs.
 */
package app.util

class RingtoneCollector(val scope: FlowCollector2, val producer: FlowInterface, continuation: Continuation2<*>?) : SuspendLambda2(2, continuation), LJw<nZw, Continuation2<in Zvw>, Any?> {
    var label = 0

    var value: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineIntrinsics.getSuspended()
        when (this.label) {
            0 -> {
                HTw.PU(result)
                val receiver = value as nZw
                val flowCollector = scope
                val blockFunction = producer.createBlock(receiver)
                val continuation = this as Continuation2<Any?>
                // The label is advanced before the call so that a later resumption enters branch 1
                // instead of starting the collection again.
                this.label = 1
                // Returning the suspended marker tells the caller that collection has paused; this
                // object is resumed later through invokeSuspend.
                if (FlowCollector3.collectFlow(flowCollector, blockFunction, continuation) == suspended)
                    return suspended
            }
            1 -> HTw.PU(result)
            else -> {
                // Any label other than 0 or 1 is treated as an invalid state and ends in an
                // exception.
                val expectedKeyX = run {
                    val base = (MaskSource.value() xor 0xde6).toShort().toInt()
                    val shift = (MaskSource.value() xor 0x2c1d).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CharReader("")
                    var count = 0
                    while (reader.hasNext()) {
                        val c = reader.nextChar()
                        val mapper = CharCodec.forChar(c)
                        codes[count] = mapper.fromOffset(base + count + mapper.toOffset(c) - shift)
                        count++
                    }
                    String(codes, 0, count)
                }
                throw IllegalStateException(expectedKeyX)
            }
        }
        return Zvw.lr
    }

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Zvw> {
        val kl = RingtoneCollector(scope, producer, completion)
        kl.value = value
        return kl as Continuation2<Zvw>
    }

    /**
     * Each invocation builds a new instance bound to p2 and starts it with Zvw.lr as the first
     * result.
     */
    override fun invoke(p1: nZw, p2: Continuation2<in Zvw>): Any? = (create(p1, p2) as RingtoneCollector).invokeSuspend(Zvw.lr)
}
