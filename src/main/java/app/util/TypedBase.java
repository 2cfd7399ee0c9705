/*
 * Abstract AbstractFutureCall base that carries a value type parameter and adds nothing else.
 */
package app.util;

public abstract class TypedBase<V> extends AbstractFutureCall<V> {
  public TypedBase() {
  }
}
