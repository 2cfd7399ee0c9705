/*
 * Holds an array of execution contexts so they can be serialized and merged into one context.
 */
package app.util

import java.io.Serializable

class ContextElements(val elements: Array<ExecutionContext>) : Serializable {

    /**
     * Folds the elements left to right onto EmptyContext with plus; an empty array yields
     * EmptyContext itself.
     */
    private fun combine(): Any {
        val obj = this.elements
        val length = obj.size
        var context: ExecutionContext = EmptyContext
        var i = 0
        while (i < length) {
            context = context.plus(obj[i])
            i++
        }
        return context
    }

    companion object {
        const val serialVersion: Long = 0L
    }
}
