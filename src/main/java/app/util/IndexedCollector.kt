/*
 * Forwards each emitted value to a function reference together with a running zero-based count.
 */
package app.util

import app.util.QO
import app.util.mLE

internal class IndexedCollector<T>(private val delegate: FunctionRef) : FlowCollector2<Any?> {

    override suspend fun emit(value: Any?) {
        // Post-increment hands out 0, 1, 2 and so on. After Int.MAX_VALUE the counter wraps to a
        // negative value, and the next emit throws.
        val current = index++
        // 索引溢出时抛出异常
        if (current < 0) {
            throw ArithmeticException(mLE.Lr("", (QO.lr() xor 0xffffc03e.toInt()).toShort()))
        }
        delegate.invoke(current, value)
    }

    var index = 0
}
