package app.util

/** The handle of something that can be called off (kotlinx's `DisposableHandle`): closing it calls it off. */
interface TaskHandle {
    fun close()
}
