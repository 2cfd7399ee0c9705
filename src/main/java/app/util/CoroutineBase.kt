/*
 * Base for suspend lambdas: a continuation that also reports how many parameters it takes through
 * arity. Once a completion exists, toString uses the continuation's own text. Without one, it
 * renders the lambda's signature through Kotlin's reflection helper.
 */
package app.util

abstract class CoroutineBase : ContinuationImpl, ArityFunction<Any?>, SuspendMarker {
    final override val arity: Int

    constructor(arity: Int, completion: Continuation<Any?>?) : super(completion) {
        this.arity = arity
    }

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String {
        if (completion != null) {
            return super.toString()
        }
        val renderLambdaToString: String = kotlin.jvm.internal.Reflection.renderLambdaToString(this)
        return renderLambdaToString
    }
}
