/*
 * Singleton one-argument function that returns the value field of the given IndexedValue2
 * unchanged.
 */
package app.util

object ForwardingInvoker : ActivityBase<Any?>(1), Function1<IndexedValue2<Any?>, Any?> {
    override fun invoke(self: IndexedValue2<Any?>): Any? {
        return self.value
    }
}
