package app.util

/** A function that knows how many arguments it takes (Kotlin's own function base, so lambdas render as Kotlin's). */
interface ArityFunction<out R> : kotlin.jvm.internal.FunctionBase<R> {
    override val arity: Int
}
