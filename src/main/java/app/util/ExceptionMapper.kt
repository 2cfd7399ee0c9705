package app.util

/**
 * Maps an exception through [handler], returning null when the handler itself throws.
 */
class ExceptionMapper(
    val handler: OneArgFunction<in Throwable, out Throwable>
) : LambdaBase<Throwable?>(1), OneArgFunction<Throwable, Throwable?> {
    override fun invoke(cause: Throwable): Throwable? {
        val handler = this.handler
        val result: Any? = try {
            ResultCodec.wrap(handler.invoke(cause))
        } catch (e: Throwable) {
            ResultCodec.wrap(ResultKt.createFailure(e))
        }
        return (if (ResultCodec.isFailure(result)) null else result) as Throwable?
    }
}
