package app.util

/** kotlinx's `delay` in the calling form of compiled code. */
object DelayKt {
    @JvmStatic
    fun delay(timeMillis: Long, continuation: kotlin.coroutines.Continuation<*>): Any? =
        callWith(continuation) { kotlinx.coroutines.delay(timeMillis) }
}
