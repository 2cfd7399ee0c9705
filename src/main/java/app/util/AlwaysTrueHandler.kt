package app.util

/** Handler that reports every throwable as handled. */
object AlwaysTrueHandler : ActivityBase<Boolean>(1), (Throwable) -> Boolean {
    override fun invoke(e: Throwable) = true
}
