/*
 * Collects the flow into a ResultCollector. Any failure is reported to act and then rethrown to
 * the caller.
 */
package app.util

internal suspend fun <T> Flow2<T>.FlowCollectJob(act: SharedResult, scope: TaskScope) {
  try {
    val holder = ValueBox2<Any>()
    val collector = ResultCollector(holder, scope, act)
    collect(collector)
  } catch (e: Throwable) {
    act.completeWithError(e)
    throw e
  }
}
