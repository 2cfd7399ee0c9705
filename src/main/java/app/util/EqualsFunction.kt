/*
 * Function comparing two arguments with ==, null-safe; INSTANCE is one shared instance.
 */
package app.util

class EqualsFunction : ActivityBase<Boolean>(2), Lambda2<Any?, Any?, Boolean> {

    override fun invoke(a: Any?, b: Any?): Boolean {
        return a == b
    }

    companion object {
        @JvmField
        val INSTANCE = EqualsFunction()
    }
}
