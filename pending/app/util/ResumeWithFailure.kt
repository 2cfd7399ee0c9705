/*
 * Lets a one-argument function call pass block, receiver and context to
 * startCoroutineUninterceptedOnce; the error itself goes unused.
 */
package app.util

class ResumeWithFailure(
    val block: Func1<*, *>,
    val receiver: Any?,
    val context: CoroutineContext2
) : LambdaBase(1), Func1<Any?, Any?> {

    fun handle(e: Throwable) {
        startCoroutineUninterceptedOnce(block, receiver, context)
    }

    override fun invoke(p1: Any?): Any? {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        handle(p1 as Throwable)
        return UnitValue
    }
}
