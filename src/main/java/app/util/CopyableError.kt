package app.util

/** An exception that can make a copy of itself to rethrow elsewhere with this one as its cause. */
typealias CopyableError<T> = kotlinx.coroutines.CopyableThrowable<T>
