/*
 * Stores each collected value into the shared box, replacing the previous one.
 */
package app.util

internal class StateEmitter2<Param>(
  private val state: ValueBox2<Param?>
) : FlowCollector2<Param> {
  override suspend fun emit(value: Param) {
    state.value = value
  }

}
