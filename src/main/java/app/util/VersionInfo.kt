/*
 * Singleton that returns a new VersionNumber of 1, 7, 10 on every call.
 */
package app.util

import kotlin.jvm.JvmStatic

object VersionInfo {
    @JvmStatic
    fun getVersion(): VersionNumber = VersionNumber(1, 7, 10)
}
