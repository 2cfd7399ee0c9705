/*
 * Returns the job element itself when it is an AbstractDispatcher, and null otherwise.
 */
package app.util

object IdentityCastMapper : ActivityBase<AbstractDispatcher?>(1), TJw<JobElement, AbstractDispatcher?> {
    override fun invoke(it: JobElement): AbstractDispatcher? {
        return it as? AbstractDispatcher
    }
}
