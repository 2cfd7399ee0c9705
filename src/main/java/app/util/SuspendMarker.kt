package app.util

/** Marks the classes of suspend functions and lambdas; [get] is what such a function returns when it suspended. */
interface SuspendMarker {
    companion object {
        @JvmStatic
        fun get(): Any = CoroutineMarkers.SUSPENDED
    }
}
