/*
 * Single shared predicate that is true only for a null argument.
 */
package app.util

object NullCheckPredicate : ActivityBase<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean {
        return value == null
    }
}
