/*
 * Callback interface that reports a single boolean outcome through onResult.
 */
package app.util

interface BoolCallback2 {

    fun onResult(success: Boolean)
}
