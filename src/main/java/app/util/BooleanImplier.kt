/*
 * Extends BaseCondition with one operation that maps a Boolean to a GlobVersion.
 */
package app.util

interface BooleanImplier : BaseCondition {
    fun implies(dependentOffset: Boolean): GlobVersion
}
