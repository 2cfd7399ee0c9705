/*
 * Declares four callbacks an implementer supplies, which callers invoke with an error flag and
 * nullable titles and messages.
 */
package app.util

interface AuthListener {
    fun onSharedPreferenceChanged(isErrorReceived: Boolean, title: String?, message: String?)

    fun doAuth()

    fun showNetworkErrorDialog(title: String?, message: String?)

    fun handleSiteUpdate()
}
