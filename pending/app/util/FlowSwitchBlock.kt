/*
 * Runs one resumable coroutine step that collects a flow into a channel-backed collector in a way
 * chosen by SwitchMode. create copies the captured mode, flow, collector and value into a new
 * instance bound to a new continuation, and invoke starts that copy from step zero. invokeSuspend
 * resumes at the step stored in label. Before each collect call, a branch stores the next label
 * and returns the suspended marker if the call suspends, so that a later resume reaches the
 * matching check.
 */
package app.util

import app.util.jBl
import app.util.nZw
import kotlin.coroutines.Continuation

class FlowSwitchBlock(
    val mode: SwitchMode,
    val flow: Flow2,
    val collector: SendableChannel,
    val value: Any?,
    completion: Continuation<*>?,
) : jBl(2, completion), Function2<nZw, Continuation<Unit>, Any?> {

    /**
     * Copies the captured values into a new instance bound to the given completion. The scope
     * argument is not used.
     */
    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowSwitchBlock(mode, flow, collector, value, completion)
    }

    /**
     * Runs a new copy from its first step, so the label on this instance is never changed.
     */
    override fun invoke(scope: nZw, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as FlowSwitchBlock).invokeSuspend(Unit)
    }

    /**
     * Step to resume at. 0 means not started, and 1 to 4 each mark which collect call was last
     * started.
     */
    var label: Int = 0

    /**
     * Labels 1, 3 and 4 only rethrow a failure carried in result and then return Unit. Label 2
     * continues to the final collect. Any other label throws IllegalStateException, whose message
     * is built at runtime from code points shifted by two masked keys.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val switch = this
        val coroutineSuspended = CoroutineIntrinsics.getSuspended()
        val l = switch.label
        if (l != 0) {
            if (l == 1) {
                KotlinUtils.throwOnFailure(result)
                return Unit
            }
            if (l != 2) {
                if (l != 3 && l != 4) {
                    val key1 = (MaskProvider.value() xor 0xFFFFB2F6.toInt()).toShort()
                    val key2 = (MaskProvider.value() xor 0xFFFFB860.toInt()).toShort()
                    val chars1 = IntArray("".length)
                    val it1 = CodePointReader("")
                    var idx8 = 0
                    while (it1.hasMore()) {
                        val c1 = it1.nextCodePoint()
                        val type1 = Utf8Category.kindOf(c1)
                        val cp1 = type1.encodeValue(c1)
                        val dec1 = type1.decodeValue(cp1 - (key1 + idx8) + key2)
                        chars1[idx8] = dec1
                        idx8++
                    }
                    val m2 = String(chars1, 0, idx8)
                    throw IllegalStateException(m2)
                }
                KotlinUtils.throwOnFailure(result)
                return Unit
            }
            KotlinUtils.throwOnFailure(result)
        } else {
            // On the first entry, a failure passed in result is thrown before any mode is checked.
            KotlinUtils.throwOnFailure(result)
            when {
                // Both checks compare identity, so mode must be the exact instance that
                // SwitchMode.latest() or SwitchMode.merge() returns.
                switch.mode === SwitchMode.latest() -> {
                    val s = switch.flow
                    val f = switch.collector as FlowCollector2
                    switch.label = 1
                    if (s.collect(f, switch) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    return Unit
                }
                // Merge first waits for collectMerge on the collector's result channel. Whether
                // that finishes at once or on a resume with label 2, control then falls through to
                // collect the flow itself.
                switch.mode === SwitchMode.merge() -> {
                    val s = switch.collector.getResultChannel()
                    val block = ResumableBoolRunner(null)
                    switch.label = 2
                    if (FlowCollector3.collectMerge(s, block, switch) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                else -> {
                    // Every other mode transforms the result channel, applies flowOn, and collects
                    // it with a SwitchBlockLambda that carries the flow, the collector and the
                    // value. Label 4 makes a resume just finish.
                    val s = FlowCollector3.flowOn(switch.mode.transform(switch.collector.getResultChannel()))
                    val block = SwitchBlockLambda(switch.flow, switch.collector, switch.value, null)
                    switch.label = 4
                    if (FlowCollector3.collectWith(s, block, switch) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    return Unit
                }
            }
        }
        // Reached only after the merge step. Label 3 marks this second collect, so a resume after
        // it only checks for failure.
        val s = switch.flow
        val f = switch.collector as FlowCollector2
        switch.label = 3
        if (s.collect(f, switch) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }
}
