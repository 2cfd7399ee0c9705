/*
 * Three empty top-level functions; bytecodeVersion is deprecated with a warning level.
 */
package app.util

fun versionMarker() {}

@Deprecated(
    message = "Bytecode version had no significant use in Kotlin metadata and it will be removed in a future version.",
    level = DeprecationLevel.WARNING)
fun bytecodeVersion() {}

fun optionalVersionMarker() {}
