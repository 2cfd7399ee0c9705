/*
 * Adapts a two-argument function. The first argument must be a Number, which is turned into an Int
 * index. invoke returns the second argument and drops the function's result.
 */
package app.util

import kotlin.Function2

class TwoArgAdapter(val function: (Any?, Any?) -> Any?) : ActivityBase<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = invokeWithIndex((p1 as Number).toInt(), p2)

    fun invokeWithIndex(i: Int, p: Any?): Any? {
        function(i, p)
        return p
    }
}
