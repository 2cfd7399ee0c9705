/*
 * Acts as a Runnable that resumes the wrapped pending continuation each time it runs.
 */
package app.util

class RunnableTask(@JvmField val task: PendingContinuation) :
    Runnable {
    override fun run() {
        ContinuationResumer.resume(task)
    }
}
