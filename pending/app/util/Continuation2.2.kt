package app.util

interface Continuation2<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
