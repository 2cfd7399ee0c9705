package app.util

/** The task context of tasks that never block: priority 0, nothing to do when they end. */
object NoOpStoppable : Stoppable {
    override val priority: Int
        get() = 0

    override fun stop() {}
}
