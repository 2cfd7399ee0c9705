/*
 * Forwards a callsInPlace request to the given ContractScope. A non-null marker rejects the call,
 * and the mask can swap the caller's invocation mode for InvocationMode.DEFAULT.
 */
package app.util

object CallsInPlaceBridge {
    // Uses the default invocation mode when bit 2 of the mask is set.
    @JvmStatic
    fun callsInPlace(scope: ContractScope, lambda: FunctionRef, mode: InvocationMode?, mask: Int, marker: Any?): InPlaceCall {
        // Any non-null marker throws UnsupportedOperationException before the scope is touched.
        // The message comes from PairKeyDecoder using two KeyAnchor-derived keys.
        if (marker != null) {
            throw UnsupportedOperationException(
                PairKeyDecoder.unwrap(
                    "",
                    (KeyAnchor.get() xor 0xffffaf18.toInt()).toShort(),
                    (KeyAnchor.get() xor 0xffffc69b.toInt()).toShort()
                )
            )
        }
        // For example, mask 3 has the 2 bit set, so DEFAULT is used. Mask 1 passes the caller's
        // mode through, and that mode may be null.
        return scope.callsInPlace(lambda, if ((mask and 2) != 0) InvocationMode.DEFAULT else mode)
    }
}
