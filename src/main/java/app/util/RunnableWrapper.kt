/*
 * Adapts a Kotlin lambda to Runnable; each run invokes it once.
 */
package app.util

/** Runs [block]. */
class RunnableWrapper(private val block: () -> Unit) : Runnable {
    override fun run() {
        block()
    }
}
