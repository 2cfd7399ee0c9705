package app.util

object SystemInfo {

    /** Number of processors available to the Java virtual machine. */
    val PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors()

    fun getProcessorCount(): Int = PROCESSOR_COUNT

    fun getSystemProperty(propertyKey: String): String? = try {
        System.getProperty(propertyKey)
    } catch (e: SecurityException) {
        null
    }
}
