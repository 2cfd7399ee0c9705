package app.util

/*
 * Maps an index to the item at that position in [body].
 */
class IndexedFunction(
    val body: PositionLookup
) : LambdaBase<Any?>(1), OneArgFunction<Any?, Any?> {
    fun invokeWithIndex(index: Int): IndexedItem {
        return body.itemAt(index)
    }

    override fun invoke(p1: Any?): Any? {
        return invokeWithIndex((p1 as Number).toInt())
    }
}
