package app.util

/** Thrown where full Kotlin reflection would be needed and is not on the class path. */
typealias ReflectionUnavailableError = kotlin.jvm.KotlinReflectionNotSupportedError
