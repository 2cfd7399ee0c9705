package app.util

/** The failed outcome of a computation, kept in place of its value. */
class Failure(@JvmField val exception: Throwable) : ResultBase() {
    /** The exception, under the name a failed job's state gives it. */
    val cause: Throwable get() = exception

    override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Failure($exception)"
}
