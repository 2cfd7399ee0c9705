/*
 * Exposes a java.util.Enumeration as a SimpleIterable by adapting it and passing the result to
 * FlowBuilder.of.
 */
package app.util

import java.util.Enumeration

open class EnumerationFlows : FlowBuilderBase() {

    companion object {
        @JvmStatic
        fun <T> fromEnumeration(enumeration: Enumeration<T>): SimpleIterable<T> {
            return FlowBuilder.of(EnumerationAdapter.adapt(enumeration))
        }
    }
}
