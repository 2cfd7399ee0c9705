package app.util

/**
 * The suspend-lambda base of lambdas whose continuations are in-tree [Continuation2]s: their [create] takes one,
 * and the general [ContinuationImpl.create] hands it on.
 */
@Suppress("UNCHECKED_CAST")
abstract class SuspendLambdaBase(arity: Int, completion: Continuation2<*>?) :
    CoroutineBase(arity, completion as Continuation<Any?>?) {

    abstract fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit>

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(value, completion as Continuation2<*>?)
}
