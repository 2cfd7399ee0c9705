/*
 * Provides coroutine-style helpers over the Resumable and ResultCodec types: resuming a
 * continuation with an encoded value or wrapped failure, building or starting a coroutine from a
 * one- or two-argument function, and suspending through a guarded wrapper. The start helpers
 * create an unintercepted continuation, intercept it and resume it at once with
 * VoidValue.INSTANCE. The create helpers instead return a GuardedResumable seeded with the
 * suspended marker, so the body runs only when that wrapper is resumed. currentContext builds a
 * message and throws.
 */
package app.util

fun <T> resumeWithValue(continuation: Resumable<in T>, value: T) {
    continuation.resumeWith(ResultCodec.encode(value))
}

fun <T> resumeWithException(continuation: Resumable<in T>, exception: Throwable) {
    // The failure goes through RunCatchingKt.wrapFailure before encoding, so the receiver gets it
    // in the same ResultCodec form as a normal value.
    continuation.resumeWith(ResultCodec.encode(RunCatchingKt.wrapFailure(exception)))
}

fun <T> createCoroutineInContext(
    context: ExecutionContext,
    block: SingleArgFunction<in ResultCodec<out T>, VoidValue>
): Resumable<T> = ResumeContinuation2<T>(context, block)

/**
 * Nothing runs here; the caller must call resumeWith on the returned wrapper to begin the body.
 */
fun <T> SingleArgFunction<in Resumable<in T>, out Any?>.createCoroutine(completion: Resumable<in T>): Resumable<VoidValue> =
    GuardedResumable(
        ResumableIntrinsics.intercepted(ResumableIntrinsics.createUnintercepted(this, completion)),
        SuspendMarkers.suspended()
    )

fun <R, T> TwoArgFunction<in R, in Resumable<in T>, out Any?>.createCoroutine(receiver: R, completion: Resumable<in T>): Resumable<VoidValue> =
    GuardedResumable(
        ResumableIntrinsics.intercepted(ResumableIntrinsics.createUnintercepted(this, receiver, completion)),
        SuspendMarkers.suspended()
    )

fun <T> SingleArgFunction<in Resumable<in T>, out Any?>.startCoroutine(completion: Resumable<in T>) {
    ResumableIntrinsics.intercepted(ResumableIntrinsics.createUnintercepted(this, completion))
        .resumeWith(ResultCodec.encode(VoidValue.INSTANCE))
}

fun <R, T> TwoArgFunction<in R, in Resumable<in T>, out Any?>.startCoroutine(receiver: R, completion: Resumable<in T>) {
    ResumableIntrinsics.intercepted(ResumableIntrinsics.createUnintercepted(this, receiver, completion))
        .resumeWith(ResultCodec.encode(VoidValue.INSTANCE))
}

fun <T> suspendCoroutineUninterceptedOrReturn(
    block: SingleArgFunction<in Resumable<in T>, VoidValue>,
    completion: Resumable<in T>
): Any? {
    // The block receives this guarded wrapper rather than completion itself. If the block resumes
    // it synchronously, getResult returns that value directly; otherwise it returns the suspended
    // marker.
    val wfw = GuardedResumable(ResumableIntrinsics.intercepted(completion))
    block.invoke(wfw)
    val result = wfw.getResult()
    if (result === SuspendMarkers.suspended()) {
        // The probe is given the original completion, not the wrapper, and is called only on the
        // suspended path.
        SuspensionProbes.probeCoroutineSuspended(completion)
    }
    return result
}

fun currentContext(): ExecutionContext {
    // The message is kept scrambled and rebuilt code point by code point at runtime
    val key = (RandomBits.getSeed() xor 0x4fba).toShort().toInt()
    val offset = (RandomBits.getSeed() xor 0x6684).toShort().toInt()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var length = 0
    while (reader.hasNext()) {
        val code = reader.next()
        val mapper = GlyphMapper.forCode(code)
        // Each code point is shifted down by key plus its index plus offset through its own
        // GlyphMapper; for example, key 5 and offset 2 at index 3 subtract 10.
        codes[length] = mapper.fromValue(mapper.toValue(code) - (key + length) - offset)
        length++
    }
    val message = String(codes, 0, length)
    // Callers never get an ExecutionContext back; the only exit after the loop is this throw.
    throw UnsupportedContextException(message)
}
