/*
 * A function type that is invoked with any number of untyped arguments and exposes its arity.
 */
package app.util

interface VarargFunction<out R> : TypedFunction<R>, ArityFunction<R> {
  override val arity: Int

  fun invoke(vararg args: Any?): R
}
