/*
 * Wraps a value, or a failure that ResultKt.createFailure builds from an exception, through
 * ResultCodec.wrap.
 */
package app.util

class ResultWrapper {
    private inline fun <T> wrapSuccess(element: T): Any? {
        return ResultCodec.wrap(element)
    }

    private inline fun <T> wrapFailure(exception: Throwable): Any? {
        return ResultCodec.wrap(ResultKt.createFailure(exception))
    }
}
