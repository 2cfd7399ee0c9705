/*
 * Exposes JVM-static helpers around the suspension marker: COROUTINE_SUSPENDED, getSuspended and
 * suspendedMarker each yield CoroutineMarkers.SUSPENDED, and noOp does nothing.
 */
package app.util

open class CoroutineIntrinsics : CoroutineIntrinsicsKt() {

    companion object {
        @JvmStatic
        fun <T> suspendCall(block: UnaryFunction<in Continuation2<in T>, Any?>, completion: Continuation2<in T>): Any {
            // Neither block nor completion is used, so every call ends in
            // MissingImplementationError and never returns a result.
            throw MissingImplementationError(LegacyUtils.decodeStringOffset("", (RandomBits.getSeed() xor 0xffffa2eb.toInt()).toShort()))
        }

        @JvmStatic
        val COROUTINE_SUSPENDED: Any
            get() = CoroutineMarkers.SUSPENDED

        @JvmStatic
        fun noOp() {}

        /** The marker a suspend function returns when it suspended. */
        @JvmStatic
        fun getSuspended(): Any = COROUTINE_SUSPENDED

        @JvmStatic
        fun suspendedMarker(): Any = COROUTINE_SUSPENDED
    }
}
