package app.util

object DebugMode {
    /** Whether the internal consistency checks run: when the JVM runs with assertions enabled. */
    @JvmStatic
    fun isEnabled(): Boolean = DebugMode::class.java.desiredAssertionStatus()
}
