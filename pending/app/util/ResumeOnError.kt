/*
 * Forwards each invoke to onFailure, which starts block with flow.get() only while flow is still
 * active; the cause itself is not used.
 */
package app.util

internal class ResumeOnError<R>(
  @JvmField public final val flow: Resumable<R>,
  @JvmField public final val block: suspend () -> R
) : ResumeHandler() {
  public override fun invoke(cause: Throwable?) {
    onFailure(cause)
  }

  public override fun onFailure(cause: Throwable?): Unit {
    if (flow.isActive()) {
      block.startWith(flow.get())
    }
  }
}
