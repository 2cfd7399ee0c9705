/*
 * Builds ResultValue instances that carry a success value, a failed-state marker, or a
 * ClosedResult wrapping a throwable.
 */
package app.util

class ResultFactory {
    fun <E> success(value: E): ResultValue<E> = ResultValue(value)
    fun <E> successUnit(): ResultValue<E> = ResultValue(ResultValue.failedState())
    fun <E> failure(throwable: Throwable): ResultValue<E> = ResultValue(ClosedResult(throwable))
}
