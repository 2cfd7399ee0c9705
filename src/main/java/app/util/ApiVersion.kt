package app.util

object ApiVersion {
    /** Whether the Kotlin runtime is at least version [major].[minor].[patch]. */
    @JvmStatic
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean = KotlinVersion.CURRENT.isAtLeast(major, minor, patch)
}
