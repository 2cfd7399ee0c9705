package app.util

/** Returns false for the first value equal to [target] and true for every other value. */
class FirstMatchPredicate(
  @JvmField val found: BooleanBox,
  @JvmField val target: Any?
) : ActivityBase<Boolean>(1), (Any?) -> Boolean {
  override fun invoke(value: Any?): Boolean {
    if (!found.enabled && value == target) {
      found.enabled = true
      return false
    }
    return true
  }
}
