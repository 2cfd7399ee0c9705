/*
 * Alias for a one-argument function type taking P1 and returning R.
 */
package app.util

typealias OneArgFunction<P1, R> = (P1) -> R
