/*
 * Returns null when the owner's current holder is exactly the expected object, otherwise a pending
 * result.
 */
package app.util

internal class ExpectedOwnerGuard(
  scope: ContextRef,
  private val owner: OwnerRef,
  private val expected: Any?
) : ContextBase(scope) {
  override fun evaluate(ref: ContextRef): Any? {
    return if (owner.currentOwner() === expected) {
      null
    } else {
      PendingResult.pending()
    }
  }
}
