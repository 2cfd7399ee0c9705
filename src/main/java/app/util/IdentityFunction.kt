/*
 * Singleton function that returns its argument unchanged, including null.
 */
package app.util

internal object IdentityFunction : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? = o
}
