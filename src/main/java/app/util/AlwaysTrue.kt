package app.util

/**
 * Function that returns `true` for every throwable.
 */
object AlwaysTrue : LambdaBase<Boolean>(1), UnaryFunction<Throwable, Boolean> {
    override fun invoke(p1: Throwable): Boolean = true
}
