package app.util

/** A step handed each value in turn (`ResumableStep` counts the values its block accepts). */
interface JobState {
    suspend fun resume(data: Any?)
}
