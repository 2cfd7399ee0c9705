package app.util

import java.io.Closeable
import java.util.concurrent.Executor

/** A dispatcher that runs its blocks on an [Executor]; closing it shuts the executor down. */
abstract class DispatcherExecutor : AbstractDispatcher(), Closeable {
    abstract val executor: Executor
}
