/*
 * Single function object that returns its JobElement as a DispatcherExecutor, or null otherwise.
 */
package app.util

object DispatcherExecutorCaster : ActivityBase<DispatcherExecutor?>(1), Function1<JobElement, DispatcherExecutor?> {
    override operator fun invoke(p1: JobElement): DispatcherExecutor? = p1 as? DispatcherExecutor
}
