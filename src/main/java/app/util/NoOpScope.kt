/*
 * A concrete BaseScope subclass that declares no members of its own.
 */
package app.util

public class NoOpScope : BaseScope() {
}
