/*
 * Exposes DefaultContext.instance() as a property, looked up again on each read.
 */
package app.util

class CoroutineContextHolder {
    val context: DefaultContext
        get() = DefaultContext.instance()
}
