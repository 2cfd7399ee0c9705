/*
 * Declares a BaseProvider that also exposes a Class object through javaClass.
 */
package app.util

public interface ClassProvider : BaseProvider {
  public abstract val javaClass: Class<*>
}
