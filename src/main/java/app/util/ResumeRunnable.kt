package app.util

/** Resumes a delayed [continuation] with `Unit` when its event loop runs it ([DelaySupport.scheduleResumeAfterDelay]). */
class ResumeRunnable(
    @JvmField val continuation: CancellableContinuation<in Unit>?,
    loop: EventLoopBase
) : Runnable {
    override fun run() {
        continuation?.resume(Unit, null)
    }
}
