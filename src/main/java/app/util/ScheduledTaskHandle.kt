package app.util

import app.util.eventloop.TaskScheduler
import java.util.concurrent.ScheduledFuture

/** The handle of a block that [owner] runs later: disposing of it cancels the block if it hasn't started. */
class ScheduledTaskHandle(owner: TaskScheduler?, @JvmField val future: ScheduledFuture<*>) : Disposable {
    override fun dispose() {
        future.cancel(false)
    }
}
