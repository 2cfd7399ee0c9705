/*
 * Singleton two-argument function that returns its first argument plus one.
 */
package app.util

import kotlin.Function2

object IncrementLambda : ActivityBase<Int>(2), Function2<Int, JobElement, Int> {

    override fun invoke(
        p1: Int,
        p2: JobElement
    ): Int = increment(p1, p2)

    /**
     * p2 is ignored; Int.MAX_VALUE wraps to Int.MIN_VALUE.
     */
    fun increment(p1: Int, p2: JobElement): Int = p1 + 1;
}
