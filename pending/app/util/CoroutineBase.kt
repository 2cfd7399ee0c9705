package app.util

abstract class CoroutineBase : ContinuationImpl, ArityFunction<Any?>, SuspendMarker {
    override val arity: Int

    constructor(arity: Int, completion: Continuation2<Any?>?) : super(completion) {
        this.arity = arity
    }

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String {
        if (completion != null) {
            return super.toString()
        }
        val renderLambdaToString: String = ReflectionBridge.renderLambdaToString(this)
        return renderLambdaToString
    }
}
