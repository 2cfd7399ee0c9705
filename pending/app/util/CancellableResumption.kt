/*
 * Lock waiter whose resume first claims its slot, then resumes the suspended continuation with an
 * UnlockHandler built from the owner as the on-cancel callback; cancelling completes the
 * continuation with a cancel cause.
 */
package app.util

class CancellableResumption(
    @JvmField val owner: MutexImpl,
    thread: Any?,
    @JvmField val signal: CancellableContinuation<Unit>
) : LockWaiter(owner, thread) {

    /**
     * Returns true only when the claim succeeds and the continuation accepts the resume token; a
     * failed claim skips the resume attempt entirely.
     */
    override fun tryResume() =
        if (claimSlot()) signal.tryResumeWithOnCancel(Unit, null, UnlockHandler(owner, this)) != null
        else false

    override fun cancelWith() {
        signal.completeResume(CancelCause.CANCELLED)
    }

    override fun toString(): String {
        // Builds the text by interleaving decoded fragments with lockState, the continuation and
        // the owner.
        val builder = StringBuilder()
            .append(StringCipher.decode("", (MaskSource.get() xor 0xffffcdc6.toInt()).toShort(),
                (MaskSource.get() xor 0xffffc29d.toInt()).toShort())).append(lockState)
            .append(StringScrambler.decode("", (ShiftSource.get() xor 0xffffa5c3.toInt()).toShort(),
                (ShiftSource.get() xor 0xffffadb8.toInt()).toShort())).append(signal)
        val s = (KeySource.get() xor 0xffffc03c.toInt()).toShort()
        val s1 = (KeySource.get() xor 0xffffff69.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val codec = CharCodec.of(code)
            val decoded = codec.decode(code)
            val keys = KeyTable.keys
            codes[i] = codec.encode(decoded - (keys[i % keys.size].toInt() xor i * s1 + s))
            i++
        }
        return builder.append(String(codes, 0, i)).append(owner).toString()
    }
}
