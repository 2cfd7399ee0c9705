/*
 * Contract for objects that expose a priority value and can be stopped.
 */
package app.util

interface Stoppable {
    val priority: Int

    fun stop()
}
