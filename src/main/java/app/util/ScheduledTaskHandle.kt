package app.util

/** The handle of a block that an event loop runs later: the first commit's [CancellableTask]. */
typealias ScheduledTaskHandle = CancellableTask
