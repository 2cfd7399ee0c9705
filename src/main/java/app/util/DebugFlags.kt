/*
 * Holds a compile-time DEBUG switch, set to false, and an empty noOp helper.
 */
package app.util

object DebugFlags {

    const val DEBUG = false

    @JvmStatic
    fun noOp() {
    }
}
