package app.util

/**
 * Runtime exception carrying a message and a cause.
 */
class WrappedException2(
    message: String,
    cause: Throwable?
) : RuntimeException(message, cause)
