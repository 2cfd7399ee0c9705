package app.util

object CoroutineMarkers {
    /** What a suspend function returns when it suspended; it is resumed later through its continuation. */
    @JvmStatic
    val SUSPENDED: Any
        get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
