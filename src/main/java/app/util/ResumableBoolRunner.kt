/*
 * Suspending function object that returns true only for a positive slot. For example, 0 or -1 give
 * false.
 */
package app.util

class ResumableBoolRunner : suspend (Int) -> Boolean {
    override suspend operator fun invoke(slot: Int): Boolean {
        return slot > 0
    }
}
