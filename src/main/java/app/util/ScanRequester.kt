/*
 * Holds one static entry point, requestScan, which takes a ScanResult callback.
 */
package app.util

object ScanRequester {

    @JvmStatic
    fun requestScan(callback: (ScanResult) -> Unit) {
    }

}
