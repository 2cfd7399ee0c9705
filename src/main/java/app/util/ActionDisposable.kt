/*
 * Disposable that runs the supplied block on every dispose call.
 */
package app.util

internal class ActionDisposable(private val block: () -> Unit) : Disposable {

    override fun dispose() {
        block()
    }
}
