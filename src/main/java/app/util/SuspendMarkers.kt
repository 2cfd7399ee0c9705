package app.util

/** What a suspend function returns when it suspended. */
object SuspendMarkers {
    @JvmStatic
    fun suspended(): Any = CoroutineMarkers.SUSPENDED
}
