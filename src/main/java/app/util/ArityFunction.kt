package app.util

/** A function that knows how many arguments it takes. */
interface ArityFunction<out R> : Function<R> {
    val arity: Int
}
