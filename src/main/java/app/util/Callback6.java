/*
 * Adds no members to Callback6Base; it gives that interface another name.
 */
package app.util;

public interface Callback6<T> extends Callback6Base<T> {
}
