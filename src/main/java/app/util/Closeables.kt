package app.util

public inline fun <N : AutoCloseable, R> use(resource: N?, block: Function1<N?, R>): R {
    var exception: Throwable? = null
    try {
        return block.invoke(resource)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        closeWithCause(resource, exception)
    }
}

// Closes the resource; a failure while closing is attached to the original error, if there is one.
public fun closeWithCause(resource: AutoCloseable?, cause: Throwable?) {
    if (resource != null) {
        if (cause == null) {
            resource.close()
        } else {
            try {
                resource.close()
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
            }
        }
    }
}
