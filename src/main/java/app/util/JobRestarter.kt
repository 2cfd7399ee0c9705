/*
 * For each collected value, cancels and awaits any running task, then launches a new one that runs
 * the block with that value and the downstream.
 */
package app.util

import kotlinx.coroutines.Job as TaskHandle
import kotlinx.coroutines.launch

internal class JobRestarter<Param, Downstream>(
  private val job: ValueBox2<TaskHandle?>,
  private val scope: TaskScope,
  private val block: ActionHandler2<Downstream>,
  private val downstream: FlowCollector2<Downstream>
) : FlowCollector2<Param> {
  override suspend fun emit(value: Param) {
    job.value?.let { existing ->
      existing.cancel(CancelSignal())
      // Joining first lets the old block finish before the new one starts.
      existing.join()
    }
    job.value = scope.launch(start = TaskStart.RELAUNCH) {
      block(downstream, value)
    }
  }
}
