package app.util

object ResultKt {
    @JvmStatic
    fun createFailure(exception: Throwable): Any = wrapFailure(exception)

    /** Throws the exception of [result] when it is a [Failure]. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        app.util.throwOnFailure(result)
    }
}
