/*
 * Context whose evaluation gives null when the condition holds, and otherwise a newly created
 * pending result.
 */
package app.util

class PredicateGuard(val condition: ChainState<Boolean>, val scope: ContextRef) : ContextBase(scope) {
    override fun evaluate(scope: ContextRef): Any? = if (condition()) null else PendingResult.create()
}
